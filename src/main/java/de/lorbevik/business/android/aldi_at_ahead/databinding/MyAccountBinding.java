/*
 * Binds the account screen, which is built from six included row layouts, each with its own
 * binding, and fills the rows with label strings and one account title. It registers the rows as
 * contained bindings and passes invalidation, the lifecycle owner and pending-binding checks on to
 * each of them. In executeBindings it writes its own values into the rows before running their
 * bindings. mDirtyFlags uses bits 0x1 to 0x20 for changes reported by the six rows, 0x40 for the
 * view model and 0x80 for a full refresh.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountTitle;
import de.lorbevik.business.android.aldi_de.R;

public class MyAccountBinding extends AccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots: the root at 0 and the six included rows at 1 to 6, all declared
        // inside the root, which is index 0 of setIncludes. The third include uses the
        // title-value-next layout and the rest use title-next. No view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"view_row_title_next", "view_row_title_next", "view_row_title_value_next", "view_row_title_next", "view_row_title_next", "view_row_title_next"},
                new int[] {1, 2, 3, 4, 5, 6},
                new int[] {R.layout.view_row_title_next, R.layout.view_row_title_next,
                        R.layout.view_row_title_value_next, R.layout.view_row_title_next,
                        R.layout.view_row_title_next, R.layout.view_row_title_next});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public MyAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields. Field 0 is the TwoLabelRowBinding row;
        // fields 1 to 5 are ViewRowTitleNextBinding rows.
        super(bindingComponent, root, 6
                , (ViewRowTitleNextBinding) bindings[6]
                , (TwoLabelRowBinding) bindings[3]
                , (ViewRowTitleNextBinding) bindings[1]
                , (ViewRowTitleNextBinding) bindings[2]
                , (ViewRowTitleNextBinding) bindings[4]
                , (ViewRowTitleNextBinding) bindings[5]
                );
        // Registering each row as contained ties it to this binding, so its rebinds are scheduled
        // through this one and run by executeBindingsOn at the end of each pass.
        this.setContainedBinding(this.header);
        this.setContainedBinding(this.avatar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.menuList);
        this.setContainedBinding(this.logoutButton);
        this.setContainedBinding(this.emptyState);
        this.setContainedBinding(this.loadingView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 alone triggers both update blocks in executeBindings. Each row is invalidated
            // as well, so its own views are redrawn in the same pass.
            mDirtyFlags = 0x80L;
        }
        menuList.invalidateAll();
        logoutButton.invalidateAll();
        avatar.invalidateAll();
        emptyState.invalidateAll();
        loadingView.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row can have pending work while this binding's own flags are clear, so each row is
        // checked in turn. The first row that reports pending work ends the search.
        if (menuList.hasPendingBindings()) {
            return true;
        }
        if (logoutButton.hasPendingBindings()) {
            return true;
        }
        if (avatar.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // data binding variable id of the view model
        if (140 == variableId) {
            setViewModel((AccountTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountTitle ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 matches the mask 0xc0 but not 0x80, so the next pass refreshes only the
            // subtitle and skips the fixed labels.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets each row observe lifecycle-aware data with the same owner as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        menuList.setLifecycleOwner(lifecycleOwner);
        logoutButton.setLifecycleOwner(lifecycleOwner);
        avatar.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot of one of the superclass's six observed fields. Ids outside 0
        // to 5 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((TwoLabelRowBinding) object, fieldId);
            case 1 :
                return onChangeRow2Data((ViewRowTitleNextBinding) object, fieldId);
            case 2 :
                return onChangeRow3Data((ViewRowTitleNextBinding) object, fieldId);
            case 3 :
                return onChangeRow4Data((ViewRowTitleNextBinding) object, fieldId);
            case 4 :
                return onChangeRow5Data((ViewRowTitleNextBinding) object, fieldId);
            case 5 :
                return onChangeRow6Data((ViewRowTitleNextBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 marks a change of the whole included binding
    private boolean onChangeViewState(TwoLabelRowBinding ViewState, int fieldId) {
        // Returning true tells the caller that a rebind is needed. The bit set here keeps
        // hasPendingBindings true until the next pass clears it. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRow2Data(ViewRowTitleNextBinding Row2Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRow3Data(ViewRowTitleNextBinding Row3Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRow4Data(ViewRowTitleNextBinding Row4Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRow5Data(ViewRowTitleNextBinding Row5Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRow6Data(ViewRowTitleNextBinding Row6Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountTitle viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;

        // The title is read only when the view-model bit or the full-refresh bit is set. A null
        // view model leaves viewModelTitle null, and the subtitle update below passes that null on
        // to the row.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The fixed labels are read again from resources only on a full refresh, because no
            // setter ever sets 0x80.
            this.header.setDescription(getRoot().getResources().getString(R.string.myaccount_deactivateaccount_label));
            this.avatar.setTitle(getRoot().getResources().getString(R.string.myaccount_email_label));
            this.menuList.setDescription(getRoot().getResources().getString(R.string.myaccount_mydetails_label));
            this.logoutButton.setDescription(getRoot().getResources().getString(R.string.myaccount_mypreferences_label));
            this.emptyState.setDescription(getRoot().getResources().getString(R.string.myaccount_password_label));
            this.loadingView.setDescription(getRoot().getResources().getString(R.string.myaccount_paymentdelivery_label));
        }
        // Example: after setViewModel, 0x40 & 0xc0 = 0x40, so the subtitle is set, while 0x40 &
        // 0x80 = 0 skips the labels.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.avatar.setSubtitle(viewModelTitle);
        }
        // The rows run after their values have been set above, so each row draws the labels and
        // subtitle from this pass.
        executeBindingsOn(menuList);
        executeBindingsOn(logoutButton);
        executeBindingsOn(avatar);
        executeBindingsOn(emptyState);
        executeBindingsOn(loadingView);
        executeBindingsOn(header);
    }
}
