/*
 * Binds a screen with a toolbar, fragment container, primary button and overlay views, plus the
 * included layout view_offline_online_bar. mapBindings fills a seven-slot array: slot 0 is the
 * root ConstraintLayout, slot 1 the included bar's binding, and slots 2 to 6 the id-listed views,
 * all handed to the base class. The bar is registered as a contained binding. Invalidation,
 * pending checks, the lifecycle owner and executeBindings are all forwarded to it. This binding
 * holds no variables and binds no values of its own.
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
import de.lorbevik.business.android.aldi_de.R;

public class ToolbarOverlayBinding extends BaseToolbarOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the slot 0 view, and its binding goes to slot 1.
        INCLUDES.setIncludes(0,
                new String[] {"view_offline_online_bar"},
                new int[] {1},
                new int[] {R.layout.view_offline_online_bar});
        VIEW_IDS = new android.util.SparseIntArray();
        // Slots 2 to 6 are found by view id.
        VIEW_IDS.put(R.id.fragment_container, 2);
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.primary_button, 4);
        VIEW_IDS.put(R.id.overlay_background, 5);
        VIEW_IDS.put(R.id.overlay_logo, 6);
    }


    /**
     * Bit 0x1 marks a change reported by the bar and bit 0x2 a full invalidation. No expression
     * reads either bit.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));

    }
    private ToolbarOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the bar, which onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ViewModelBinding) bindings[1]
                , (View) bindings[5]
                , (AldiLoader) bindings[6]
                , (PrimaryButton) bindings[4]
                , (AldiToolbar) bindings[3]
                );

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
            mDirtyFlags = 2;
        }
        // The bar is invalidated too, so its own views are rebound and not only this binding's
        // flags.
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
        // Returns true for any variable id and stores nothing.
        return variableSet;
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
                // Any localFieldId other than 0 returns false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing the flags binds nothing here. Only the bar's pending bindings run.
        ViewDataBinding.executeBindingsOn(offlineBar);
    }
}
