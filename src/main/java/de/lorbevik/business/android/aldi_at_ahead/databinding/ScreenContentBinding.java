/*
 * Binds a screen layout with a toolbar, a secondary toolbar, an info message container, loaders
 * with an overlay background and a lazily inflated ViewStub. It also holds a ViewFlipper that
 * switches between three included state layouts, plus an included offline/online bar. Three
 * AlertBanner variables and a StyledText are stored here. Each banner setter registers the banner
 * as an observed field, sets a dirty bit and requests a rebind, and executeBindings then passes
 * each changed banner to one included state binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings are forwarded to all four includes, and the stub's binding
 * runs once it exists.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_de.R;

public class ScreenContentBinding extends ScreenWithToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the bindings array. Include index 0 is the root, which places
        // view_offline_online_bar in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_offline_online_bar"},
            new int[] {5},
            new int[] {R.layout.view_offline_online_bar});
        // The flipper holds the three state layouts in slots 4, 2 and 3, in this order. The
        // constructor casts each slot to a fixed binding type, so the order must match.
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_results_empty_filter_state", "layout_empty_state", "layout_no_results_state"},
            new int[] {4, 2, 3},
            new int[] {R.layout.layout_no_results_empty_filter_state,
                R.layout.layout_empty_state,
                R.layout.layout_no_results_state});
        // Plain views take slots 6 to 12, after the root, the flipper and the four includes in
        // slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.view_stub, 7);
        sViewsWithIds.put(R.id.secondary_toolbar, 8);
        sViewsWithIds.put(R.id.message_container, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.overlay_background, 11);
        sViewsWithIds.put(R.id.overlay_logo, 12);
    }

    /**
     * -1 marks every bit dirty until invalidateAll sets only the 0x100 bit.
     */
    private long mDirtyFlags = -1L;
    public ScreenContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ScreenContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 local fields, matching ids 0 to 6 in onFieldChange. The ViewStub is wrapped in
        // a ViewStubProxy so that its binding can be created when it inflates.
        super(bindingComponent, root, 7
            , (ViewModelBinding) bindings[5]
            , (EmptyStateButtonsBinding) bindings[2]
            , (ButtonBinding) bindings[3]
            , (PrimaryButtonLayoutBinding) bindings[4]
            , (AldiLoader) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (InfoMessageContainer) bindings[9]
            , (View) bindings[11]
            , (AldiLoader) bindings[12]
            , (LinearLayout) bindings[8]
            , (AldiToolbar) bindings[10]
            , (ViewFlipper) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[7])
            );
        // Marks each include as a child of this binding before invalidateAll below reaches them.
        setContainedBinding(this.contentInclude);
        setContainedBinding(this.buttonsInclude);
        setContainedBinding(this.stateInclude);
        setContainedBinding(this.listStateInclude);
        this.rootLayout.setTag(null);
        this.viewFlipper.setTag(null);
        // Lets the proxy attach the stub's binding to this one once the stub is inflated.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x100, which every banner check in executeBindings also tests, so a
                // full invalidate pushes all three banners again. For example, 0x100 & 0x102 is
                // non-zero.
                mDirtyFlags = 0x100L;
        }
        buttonsInclude.invalidateAll();
        stateInclude.invalidateAll();
        listStateInclude.invalidateAll();
        contentInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding first and then each include; any dirty one means work is pending.
        if (buttonsInclude.hasPendingBindings()) {
            return true;
        }
        if (stateInclude.hasPendingBindings()) {
            return true;
        }
        if (listStateInclude.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids are matched in turn. An unknown id leaves variableSet false, telling the caller
            // the variable is not part of this layout. A value of the wrong type makes the cast
            // throw ClassCastException.
            if (37 == variableId) {
                setThirdViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner) variable);
            }
            else if (18 == variableId) {
                setStateModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.StyledText) variable);
            }
            else if (36 == variableId) {
                setSecondViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner) variable);
            }
            else if (35 == variableId) {
                setFirstViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every include so that each one observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        buttonsInclude.setLifecycleOwner(lifecycleOwner);
        stateInclude.setLifecycleOwner(lifecycleOwner);
        listStateInclude.setLifecycleOwner(lifecycleOwner);
        contentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id goes to one handler that sets its own dirty bit, from 0x1 for id 0
        // up to 0x40 for id 6.
        switch (localFieldId) {
            case 0 :
                return onNoResultsStateChanged((ButtonBinding) object, fieldId);
            case 1 :
                return onPrimaryViewModelChanged((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner) object, fieldId);
            case 2 :
                return onSecondaryViewModelChanged((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner) object, fieldId);
            case 3 :
                return onToolbarViewModelChanged((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner) object, fieldId);
            case 4 :
                return onOfflineBarChanged((ViewModelBinding) object, fieldId);
            case 5 :
                return onEmptyStateChanged((EmptyStateButtonsBinding) object, fieldId);
            case 6 :
                return onEmptyFilterStateChanged((PrimaryButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNoResultsStateChanged(ButtonBinding NoResultsState, int fieldId) {
        // Only field id 0 counts as a change. Other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrimaryViewModelChanged(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner PrimaryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryViewModelChanged(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner SecondaryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarViewModelChanged(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner ToolbarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onOfflineBarChanged(ViewModelBinding OfflineBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyStateChanged(EmptyStateButtonsBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyFilterStateChanged(PrimaryButtonLayoutBinding EmptyFilterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once so that every check below sees the same values.
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner firstViewModel = this.firstViewModel;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner secondViewModel = this.secondViewModel;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner thirdViewModel = this.thirdViewModel;

        // 0x102 combines the invalidateAll bit with bit 0x2. This block therefore runs after a
        // full invalidate, a change reported on local field 1, or setThirdViewModel. With flags of
        // 0x10 alone, none of the three banner pushes run.
        if ((dirtyFlags & 0x102L) != 0) {
            if((dirtyFlags & 0x102L) != 0) {
                buttonsInclude.setViewModel(firstViewModel);
            }
        }
        if ((dirtyFlags & 0x104L) != 0) {
            if((dirtyFlags & 0x104L) != 0) {
                stateInclude.setViewModel(secondViewModel);
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
            if((dirtyFlags & 0x108L) != 0) {
                listStateInclude.setButtonViewModel(thirdViewModel);
            }
        }
        // The includes run after the banners are set, so they bind the new values in this same
        // pass.
        executeBindingsOn(buttonsInclude);
        executeBindingsOn(stateInclude);
        executeBindingsOn(listStateInclude);
        executeBindingsOn(contentInclude);
        // The stub has no binding until it is inflated, so it is skipped while getBinding returns
        // null.
        if(this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }
    @Override
    public void setStateModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.StyledText StateModel) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.stateModel = StateModel;
    }
    @Override
    public void setFirstViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner FirstViewModel) {
        // Observes the new banner as local field 3, which drops the observer on any previous
        // banner. The value is stored in the field that executeBindings hands to listStateInclude
        // under bit 0x8.
        updateRegistration(3, FirstViewModel);
        this.thirdViewModel = FirstViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners under the same id that setVariable maps to this setter.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setSecondViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner SecondViewModel) {
        // Registers the banner as local field 2 and sets bit 0x4, the bit executeBindings checks
        // before passing secondViewModel to stateInclude.
        updateRegistration(2, SecondViewModel);
        this.secondViewModel = SecondViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setThirdViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner ThirdViewModel) {
        // Registers the banner as local field 1 and sets bit 0x2, so the stored banner reaches
        // buttonsInclude on the next pass.
        updateRegistration(1, ThirdViewModel);
        this.firstViewModel = ThirdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): noResultsState
        flag 1 (0x2L): primaryViewModel
        flag 2 (0x4L): secondaryViewModel
        flag 3 (0x8L): toolbarViewModel
        flag 4 (0x10L): offlineBar
        flag 5 (0x20L): emptyState
        flag 6 (0x40L): emptyFilterState
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
