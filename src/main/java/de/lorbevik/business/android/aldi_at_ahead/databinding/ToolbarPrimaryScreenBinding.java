/*
 * Binds a toolbar screen with a primary button, fragment container, overlay views and the included
 * layout view_offline_online_bar. mapBindings fills a seven-slot array: slot 0 is the root, slot 1
 * the primary button found by its tag, slot 2 the included bar and slots 3 to 6 the id-listed
 * views. A title set through setTitle, or variable id 72, is applied in executeBindings as the
 * button's text and content description. The bar is a contained binding that receives forwarded
 * invalidation, pending checks, lifecycle owner and execution.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_de.R;

public class ToolbarPrimaryScreenBinding extends BaseToolbarScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // Slot 2 receives the included bar's binding. Slot 1 is left for the button, which is
        // found by its tag.
        INCLUDES.setIncludes(0,
                new String[] {"view_offline_online_bar"},
                new int[] {2},
                new int[] {R.layout.view_offline_online_bar});
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.fragment_container, 3);
        VIEW_IDS.put(R.id.toolbar, 4);
        VIEW_IDS.put(R.id.overlay_background, 5);
        VIEW_IDS.put(R.id.overlay_logo, 6);
    }


    /**
     * Bits: 0x1 a change reported by the bar, 0x2 a new title, 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarPrimaryScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));

    }
    private ToolbarPrimaryScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the bar, seen as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (PrimaryButton) bindings[1]
                , (ViewModelBinding) bindings[2]
                , (View) bindings[5]
                , (AldiLoader) bindings[6]
                , (AldiToolbar) bindings[4]
                );

        // The button was located through its binding tag, which is cleared here.
        this.primaryButton.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Routes the bar's rebind requests through this binding.
        setContainedBinding(offlineBar);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings reapply the current title even if setTitle
            // was never called.
            mDirtyFlags = 4;
        }
        offlineBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bar keeps this binding pending even when its own flags are zero.
        if (offlineBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 72 is routed to setTitle. Any other id returns false.
        if (72 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The field is written before the flag, so a pass that reads the flags afterwards sees the
        // new title.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar is given the same owner as this binding.
        offlineBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOfflineBarChanged((ViewModelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onOfflineBarChanged(ViewModelBinding ViewModelBinding, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true. Other field ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps a title set during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = title;
        {
            // 0x6 covers the title bit 0x2 and the invalidation bit 0x4. Example: flags of 0x1
            // after only a bar change give 0x1 & 0x6 = 0, so the button is left unchanged. Flags
            // of 0x2 give 0x2, so the title is applied. A null title is passed on as it is.
            if (((dirtyFlags & 0x6L) != 0)) {
                ButtonBindingAdapters.bindPrimaryButtonText(primaryButton,Title);
                // The content description is set only when the build SDK level reported by
                // ViewDataBinding is at least 4. It carries the same string as the button text.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.primaryButton.setContentDescription(Title);
                }
            }
        }
        // The bar's pending bindings run after this binding's own work.
        ViewDataBinding.executeBindingsOn(offlineBar);
    }
}
