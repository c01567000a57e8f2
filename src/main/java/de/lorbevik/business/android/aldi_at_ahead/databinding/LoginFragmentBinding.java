/*
 * Binds the login form's two text labels. Setting the primary or secondary text stores the string,
 * marks its own dirty bit and schedules a rebind. executeBindings then pushes only the changed
 * text into the submit button or the link through ButtonBindingAdapters. The root layout also
 * includes a view_offline_online_bar layout, observed as local field 0. Invalidation, pending
 * checks, the lifecycle owner and bind passes are forwarded to that included binding as well.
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

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_de.R;

public class LoginFragmentBinding extends LoginFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 marks a change in the included bar binding, 0x2 the secondary text, 0x4 the
     * primary text and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten slots. Slot 0 is the root layout, which includes view_offline_online_bar into slot
        // 3. Slots 1 and 2 hold the link and the submit button, the two views with text bindings,
        // and slots 4 to 9 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"view_offline_online_bar"},
                new int[] {3},
                new int[] {R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_toolbar, 4);
        sViewsWithIds.put(R.id.email_edittext, 5);
        sViewsWithIds.put(R.id.password_edittext, 6);
        sViewsWithIds.put(R.id.login_error_view, 7);
        sViewsWithIds.put(R.id.overlay_background, 8);
        sViewsWithIds.put(R.id.overlay_logo, 9);
    }

    public LoginFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, matching the one case in onFieldChange.
        super(bindingComponent, root, 1
                , (EditTextLayout) bindings[5]
                , (AldiLink) bindings[1]
                , (ErrorMessageView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (AldiToolbar) bindings[4]
                , (ViewModelBinding) bindings[3]
                , (View) bindings[8]
                , (AldiLoader) bindings[9]
                , (EditTextLayout) bindings[6]
                , (PrimaryButton) bindings[2]
        );
        this.linkView.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.contentPanel);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit 0x8, which both text masks in executeBindings
                // include, so both texts are rebound on the next pass.
                mDirtyFlags = 0x8L;
        }
        contentPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 46 selects the secondary (link) text and 21 the primary (button) text, the same ids
        // the setters pass to notifyPropertyChanged. Any other id returns false.
        if (46 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (21 == variableId) {
            setPrimaryText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSecondaryText(@Nullable String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOfflineBar((ViewModelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfflineBar(ViewModelBinding OfflineBar, int fieldId) {
        // Marks bit 0x1 only for a whole-object change (fieldId 0) of the included bar;
        // single-property changes are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included bar observes on the same lifecycle.
        contentPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondaryText = this.secondaryText;
        String primaryText = this.primaryText;
        // Each update fires when its own bit or the invalidation bit is set: 0xa is 0x2|0x8 and
        // 0xc is 0x4|0x8. Example: after only setPrimaryText the flags are 0x4. Then 0x4 & 0xa is
        // 0, so the link is left alone, while 0x4 & 0xc is 4, so the button text is rebound.
        if ((dirtyFlags & 0xaL) != 0) {
            ButtonBindingAdapters.bindAldiLinkText(this.linkView, secondaryText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ButtonBindingAdapters.bindPrimaryButtonText(this.submitButton, primaryText);
        }
        // The included bar binds after both texts, within the same pass.
        executeBindingsOn(contentPanel);
    }
}
