/*
 * Binds a layout that holds a toolbar divider, a TabLayout and a ViewPager2 inside a root
 * ConstraintLayout, and supplies these typed views to the superclass. No variables exist, so
 * executeBindings just clears the dirty flag that invalidateAll set.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class SpecialBuysBinding extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the index that the private constructor casts: divider 1, tabs 2, pager
        // 3. Index 0 is the root container.
        sViewsWithIds.put(R.id.divider_toolbar, 1);
        sViewsWithIds.put(R.id.specialbuys_tabs, 2);
        sViewsWithIds.put(R.id.specialbuys_viewpager, 3);
    }

    private long mDirtyFlags = -1L;

    public SpecialBuysBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 array slots: the root plus the three views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and value without keeping it.
        return true;
    }

    private SpecialBuysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is divider, container, tabs, pager; a cast throws ClassCastException if
        // the view at that index has another type.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        // Only the root carried a binding tag, so only its tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
