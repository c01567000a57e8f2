/*
 * Binds a filter category row to one Facet. setFacetViewModel stores the facet and raises dirty
 * bit 1, invalidateAll raises bit 2, and either bit makes the next executeBindings copy the
 * facet's label and display value into the two text views. The root ConstraintLayout and both
 * labels are mapped once in the constructor and passed to FacetBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class ViewFilterCategoryRowBindingImpl extends FacetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_label, 1);
        sViewsWithIds.put(R.id.subtitle_label, 2);
    }

    /**
     * Bit 1 marks a new facet and bit 2 a full refresh; the initial -1 is overwritten by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewFilterCategoryRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewFilterCategoryRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is not the facet's bit, yet it lies inside the 0x3 mask, so a full refresh
            // still rewrites both labels.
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
        // The facet cannot arrive through this generic path; every id is refused and callers use
        // setFacetViewModel.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setFacetViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet facetViewModel) {
        this.facetViewModel = facetViewModel;
        synchronized(this) {
            // OR keeps a pending refresh bit: with the constructor's 2 still pending, setting a
            // facet makes the flags 3, and one pass clears them to 0.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The row shows the facet's label and, below it, the value chosen for it.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null facet writes null to both views, clearing any earlier text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, facetViewModel == null ? null : facetViewModel.getLabel());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, facetViewModel == null ? null : facetViewModel.getDisplayValue());
        }
    }
}
