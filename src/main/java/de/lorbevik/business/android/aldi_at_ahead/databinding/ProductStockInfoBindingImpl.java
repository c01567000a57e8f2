/*
 * Concrete binding for a split-container layout that includes one stock-info layout and has three
 * views tagged with ids. It has no variables of its own. Its work is to observe the included
 * binding as local field 0, mark itself dirty when that binding reports a change, and on each
 * rebind run the included binding's pending bindings. The dirty flags form a bit set guarded by
 * this object's lock: bit 0 means the included binding changed, and bit 1 means a full
 * invalidation.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_de.R;

public class ProductStockInfoBindingImpl extends SplitContainerBinding  {

    /**
     * Slot 0, the root, includes one layout, view_store_stock_info, whose binding is placed in
     * slot 1. The 5 is the total number of slots in the mapped array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_store_stock_info"},
            new int[] {1},
            new int[] {R.layout.view_store_stock_info});
        // Maps view ids to array slots 2, 3 and 4 so mapBindings can fill them. The constructor
        // below reads those same slot numbers back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_theme_root, 2);
        sViewsWithIds.put(R.id.swipeable_icon, 3);
        sViewsWithIds.put(R.id.header_divider, 4);
    }

    public ProductStockInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from the root and returns a 5-slot array. The root goes
        // in slot 0, the included binding in slot 1, and the id-tagged views in slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductStockInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included binding. Slots are
        // passed in the order the base constructor expects (4, 2, 0, 1, 3), so changing the id
        // table above means changing these indices too.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.lorbevik.business.android.aldi_at_ahead.databinding.SubtitleBinding) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rightContainer.setTag(null);
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.innerBinding);
        setRootTag(root);
        // Starts with a full invalidation so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStockInfo((de.lorbevik.business.android.aldi_at_ahead.databinding.SubtitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStockInfo(de.lorbevik.business.android.aldi_at_ahead.databinding.SubtitleBinding StockInfo, int fieldId) {
        // Field id 0 sets bit 0 and returns true, which tells the base class to schedule a rebind.
        // Any other field id from the included binding is ignored.
        switch (fieldId) {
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
        executeBindingsOn(innerBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): StockInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
