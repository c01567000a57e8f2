/*
 * Binds a list header layout: a root ConstraintLayout holding a ProductListFilterCustomView, a
 * Barrier and a count TextView. All four are passed to the superclass as typed fields. No data is
 * bound, so executeBindings just clears the flag set by invalidateAll, and setVariable accepts
 * anything.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class ViewListHeaderBindingImpl extends ProductListFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_list, 1);
        // The barrier id comes from the Material library's R class and the others from the app's R
        // class; all three map to fixed indices read by the constructor casts.
        sViewsWithIds.put(com.google.android.material.R.id.barrier, 2);
        sViewsWithIds.put(R.id.list_count, 3);
    }

    private long mDirtyFlags = -1L;

    public ViewListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three id-mapped views.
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
        // Returns true for any id without storing the value.
        return true;
    }

    private ViewListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is barrier 2, filter list 1, root 0, count 3; a view of another type at any of
        // these indices throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[2]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListFilterCustomView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        // The root container is the only tagged view, so only its tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
