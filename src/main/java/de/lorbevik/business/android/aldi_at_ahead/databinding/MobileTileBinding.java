/*
 * Binds a layout whose only view is a GenericMobileTile at index 0. No variables are bound, and
 * executeBindings only clears the dirty flags. The binding's work is handing the typed tile view
 * to the superclass.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MobileTileBinding extends GenericTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll sets 1; only executeBindings brings
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public MobileTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
        // Returns true for every id and object without storing anything.
        return true;
    }

    private MobileTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. The tile is cast from index 0, and a view of any other type there
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.GenericMobileTile) bindings[0]
        );
        // Clears the tag used to find the tile, links the binding to root and schedules one empty
        // pass.
        this.tile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
