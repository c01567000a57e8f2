/*
 * Binds one sorting option row to a MabeChoice. setItem stores the choice, sets dirty bit 1 and
 * requests a rebind, and executeBindings writes the choice's code into titleText. The selected
 * icon is found by id at index 2 and has nothing bound to it. invalidateAll sets bit 2, so the
 * first pass writes the text even without an item.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;
import de.lorbevik.business.android.aldi_de.R;

public class SortingItemBinding extends ViewSortingProductOptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has an id but no expression, so it is placed at index 2 by id, while indices 0
        // and 1 come from tags.
        sViewsWithIds.put(R.id.sorting_item_selected_icon, 2);
    }

    private long mDirtyFlags = -1L;

    public SortingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String itemCode;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MabeChoice item = this.item;
        // Starts as null, so a missing item clears the title text instead of leaving an old code
        // in place.
        itemCode = null;

        // Mask 3 joins bit 1 from setItem and bit 2 from invalidateAll. The read and the write use
        // the same mask, so the code is fetched only when it is written.
        if ((dirtyFlags & 3) != 0) {

            if (item != null) {
                // read item.code
                itemCode = item.getCode();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemCode);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 140 is accepted; a value that is not a MabeChoice throws ClassCastException at
        // the cast.
        if (140 == variableId) {
            setItem((MabeChoice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MabeChoice Item) {
        // The item is not registered as observable, so later changes inside the same MabeChoice
        // are seen only after setItem or invalidateAll runs again.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    private SortingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is title, container, selected icon; the container is the root at index 0.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
        );
        // Only the two tagged views have their tags cleared, because the icon was found by id.
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
