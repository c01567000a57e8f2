/*
 * Binds a product row layout with no variables. It holds two guidelines, an image, four text views
 * and the root constraint layout. The constructor maps 8 view slots, passes seven of them to the
 * base constructor and keeps the root itself. The single dirty bit is set by invalidateAll and
 * cleared by executeBindings without updating any view.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductItemBindingImpl extends ProductItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // All seven child views are found by id into slots 1 to 7. Only the root at slot 0 comes
        // from a binding tag.
        viewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.start_guideline, 1);
        viewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.end_guideline, 2);
        viewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.product_image, 3);
        viewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.product_title, 4);
        viewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.product_selected_variants, 5);
        viewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.product_selected_additional_services, 6);
        viewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.product_price, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at index 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. End
        // guideline (2) comes first, then image (3), price (7), additional services (6), variants
        // (5), title (4) and start guideline (1).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only tag-located view, so its tag is the only one cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass runs. That pass only resets the flag.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag with 0x1, the only bit this binding uses.
                mDirtyFlags = 0x1L;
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
        // No variables are declared. The argument is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
