/*
 * Binds one media asset row: a thumbnail, a name text and a separator inside a ConstraintLayout
 * root. setMabeItem stores the asset and sets bit 0x1, while invalidateAll sets 0x2, and both
 * request a rebind. The data binding library later runs executeBindings, which takes and clears
 * the flags under the lock and writes the asset's description into the name text.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class ViewPdpAssetListBinding extends MabeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the views with ids. Slot 0 is the root, found by its layout tag, so
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.separator, 3);
    }

    private long mDirtyFlags = -1L;

    public ViewPdpAssetListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewPdpAssetListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: thumbnail (slot 1),
        // root (0), name text (2), separator (3).
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[3]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for every id, so the asset can only be set through setMabeItem.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setMabeItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset mabeItem) {
        // The asset is stored before the flag is raised, so the pass that the rebind request
        // triggers reads the new value.
        this.mabeItem = mabeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during binding raises
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The row shows the asset's title, the one its type carries in the configuration.
        if ((dirtyFlags & 0x3L) != 0 && mabeItem != null) {
            // Example: straight after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the
            // text is written if an asset is set. With a null asset this line is skipped and the
            // view keeps its previous text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, mabeItem.getDescription());
        }
    }
}
