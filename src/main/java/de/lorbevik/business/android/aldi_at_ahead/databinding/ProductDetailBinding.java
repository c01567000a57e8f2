/*
 * Binds a product detail layout through the ScrollableListBinding fields. A nested scroll view
 * root holds guidelines, description, legal and reference texts, a reference group, dividers and a
 * badges RecyclerView. With no variables or observed fields, the binding cycle only tracks one
 * dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;
import de.lorbevik.business.android.aldi_de.R;

public class ProductDetailBinding extends ScrollableListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve ids fill slots 1 to 12 and the root takes slot 0, so mapBindings is given a size
        // of 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.start_guideline1, 3);
        sViewsWithIds.put(R.id.end_guideline1, 4);
        sViewsWithIds.put(R.id.reference, 5);
        sViewsWithIds.put(R.id.product_description, 6);
        sViewsWithIds.put(R.id.legal_text, 7);
        sViewsWithIds.put(R.id.reference_title, 8);
        sViewsWithIds.put(R.id.reference_text, 9);
        sViewsWithIds.put(R.id.badges_divider, 10);
        sViewsWithIds.put(R.id.badges, 11);
        sViewsWithIds.put(R.id.bottom_divider, 12);
    }

    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    public ProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the slots are read out of
        // sequence. For example, the badges list comes from slot 11 and the scroll view root from
        // slot 0.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[11]
            , (View) bindings[10]
            , (View) bindings[12]
            , (Guideline) bindings[2]
            , (Guideline) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (Group) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (AldiNestedScrollView) bindings[0]
            , (Guideline) bindings[1]
            , (Guideline) bindings[3]
            );
        // scrollView is the root from slot 0. Its tag is cleared before setRootTag links the root
        // to this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field ids exist, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
