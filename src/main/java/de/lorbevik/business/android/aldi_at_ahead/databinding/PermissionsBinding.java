/*
 * Binds a layout holding three included view_product_filter_toggle layouts, each bound as a
 * SwitchRowBinding tile, to the fields of ThreeTilesBinding. Each tile is an observed local field,
 * 0 to 2, and a change in it sets one bit in mDirtyFlags: 0x1, 0x2 or 0x4. Bit 0x8 marks a full
 * rebind. Invalidation, the lifecycle owner and pending checks are forwarded to all three tiles.
 * Each executeBindings pass runs their pending bindings in first, second, third order.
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

public class PermissionsBinding extends ThreeTilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // All three includes sit under slot 0, the root, and their bindings fill slots 1, 2 and 3.
        // There are no other views with ids, so sViewsWithIds stays null.
        sIncludes.setIncludes(0,
                new String[] {"view_product_filter_toggle", "view_product_filter_toggle", "view_product_filter_toggle"},
                new int[] {1, 2, 3},
                new int[] {R.layout.view_product_filter_toggle, R.layout.view_product_filter_toggle, R.layout.view_product_filter_toggle});
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PermissionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per tile, which matches the three
        // cases in onFieldChange.
        super(bindingComponent, root, 3
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.SwitchRowBinding) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.SwitchRowBinding) bindings[2]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.SwitchRowBinding) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tile is registered as contained in this binding before the first invalidateAll.
        setContainedBinding(this.firstTile);
        setContainedBinding(this.secondTile);
        setContainedBinding(this.thirdTile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x8, then invalidates each tile so the whole tree is rebound.
            mDirtyFlags = 0x8L;
        }
        firstTile.invalidateAll();
        secondTile.invalidateAll();
        thirdTile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first tile with pending work. The result is true if this binding's
        // own flags or any of the three tiles is dirty.
        if (firstTile.hasPendingBindings()) {
            return true;
        }
        if (secondTile.hasPendingBindings()) {
            return true;
        }
        if (thirdTile.hasPendingBindings()) {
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
        // Maps localFieldId 0, 1 and 2 to the first, second and third tile. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstTile(fieldId);
            case 1 :
                return onChangeSecondTile(fieldId);
            case 2 :
                return onChangeThirdTile(fieldId);
        }
        return false;
    }

    private boolean onChangeFirstTile(int fieldId) {
        // Only fieldId 0 sets the tile's bit and returns true. For example, a change in the first
        // tile turns flags of 0x0 into 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondTile(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdTile(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each tile gets the same owner, so all three follow this binding's lifecycle.
        firstTile.setLifecycleOwner(lifecycleOwner);
        secondTile.setLifecycleOwner(lifecycleOwner);
        thirdTile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The tiles run in declaration order after the flags are cleared. This binding itself
        // writes no view.
        executeBindingsOn(firstTile);
        executeBindingsOn(secondTile);
        executeBindingsOn(thirdTile);
    }
}
