/*
 * Binds the main screen layout, whose CoordinatorLayout root holds a fragment container, a
 * navigation bar, an overlay, a loader, a floating button, a scrim and one included layout. The
 * included binding, includedToolbar, is both a child view and observed field 0, and its changes
 * set bit 0x1. Invalidation, the lifecycle owner and pending-binding checks are passed down to it.
 * Each executeBindings pass runs its pending bindings. Bit 0x2 of mDirtyFlags marks a full rebind.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_de.R;

public class MainLayoutBinding extends ActivityNewMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the ten binding slots. The include entry places the view_offline_online_bar
        // layout inside slot 0 with its binding in slot 5, which is why 5 is absent from
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"view_offline_online_bar"},
                new int[] {5},
                new int[] {R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.navigation_bar, 4);
        sViewsWithIds.put(R.id.overlay, 6);
        sViewsWithIds.put(R.id.loader, 7);
        sViewsWithIds.put(R.id.fab, 8);
        sViewsWithIds.put(R.id.scrim, 9);
    }

    private long mDirtyFlags = -1L;

    public MainLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding, which matches the single
        // case in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar) bindings[4]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding) bindings[5]
                , (android.view.View) bindings[6]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[7]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
                , (android.view.View) bindings[9]);
        this.coordinatorLayout.setTag(null);
        // Registers the included binding as contained in this one, so the two are handled together
        // when rebinding.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so a full rebind also refreshes it.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar(fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the included binding sets bit 0x1 and reports the change as handled.
     * Any other id returns false.
     */
    private boolean onChangeIncludedToolbar(int fieldId) {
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
        // Passes the owner down so that the included layout follows the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are reset but not tested. Every pass runs the included binding's pending work.
        executeBindingsOn(includedToolbar);
    }
}
