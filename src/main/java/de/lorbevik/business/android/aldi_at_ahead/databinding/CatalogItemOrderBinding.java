/*
 * Binds a CatalogIndexedItem to a constraint layout with two text views. The item's title goes to
 * titleText, and its order number, turned into a string, goes to subtitleText. Setting the item
 * through setCatalogViewModel or setVariable marks a dirty bit and requests a rebind, and
 * executeBindings later reads the item once and writes both texts. The item is not registered as
 * an observable, so changes inside it show only after it is set again or the binding is
 * invalidated.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows a CatalogIndexedItem's title and its order number in two text views.
 */
public class CatalogItemOrderBinding extends CatalogTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * Bit 0x1 means the item was set and 0x2 means a full refresh; starting at -1 keeps
     * hasPendingBindings true before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CatalogItemOrderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root and the two tagged text views into a three-slot array, and
        // the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CatalogItemOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to locate these views.
        this.layoutRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2, which passes the 0x3 mask in executeBindings, so
            // both texts are rewritten on the next pass.
            mDirtyFlags = 2;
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
        // Only variable id 140 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (140 == variableId) {
            setCatalogViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogIndexedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCatalogViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogIndexedItem CatalogViewModel) {
        this.catalogViewModel = CatalogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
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
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared under the lock, so a setter called during this pass
            // marks a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int catalogViewModelOrder = 0;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogIndexedItem CatalogViewModel = catalogViewModel;
        java.lang.String catalogViewModelOrderInt = null;
        java.lang.String catalogViewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the order stays 0 and the title null, so subtitleText shows "0"
                // and titleText receives null; an item with order 7 yields "7".
                if (CatalogViewModel != null) {
                    // read catalogViewModel.order
                    catalogViewModelOrder = CatalogViewModel.getOrder();
                    // read catalogViewModel.title
                    catalogViewModelTitle = CatalogViewModel.getTitle();
                }


                // read String.valueOf(catalogViewModel.order)
                catalogViewModelOrderInt = java.lang.String.valueOf(catalogViewModelOrder);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, catalogViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, catalogViewModelOrderInt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): catalogViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
