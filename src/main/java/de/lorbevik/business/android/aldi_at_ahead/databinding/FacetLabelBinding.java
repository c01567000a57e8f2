/*
 * Binds an observable FacetItem to a facet row: its name goes into the title text, and its
 * selected state picks the title's color and typeface and the icon's animated visibility.
 * setViewModel registers the item as observable slot 0, so that property changes on it come back
 * through onFieldChange and onFacetChanged, which raise dirty bits. executeBindings then applies
 * only the parts those bits touch: the name is rewritten when the whole item changes, while
 * styling is redone on any change.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_de.R;

public class FacetLabelBinding extends FacetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is a new or wholly changed item, bit 2 a change to property id 100 and bit 4 a full
     * rebind from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FacetLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields 3 views: index 0 is the container, 1 the title text and 2 the icon.
        // The 1 passed to super reserves one observable slot for the item.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FacetLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0]);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The second parameter carries the changed property id, not a slot number; id 0 is the
     * library's all-properties id. Any other id returns false and causes no rebind.
     */
    private boolean onFacetChanged(FacetItem facetItem, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (localFieldId == 100) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FacetItem facet) {
        // This is called before the field is stored, so the listener moves from the previous item
        // to this one.
        this.updateRegistration(0, facet);
        this.viewModel = facet;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String facetNameText = null;
        int selectedColor = 0;
        Typeface Font = null;
        FacetItem vm = this.viewModel;
        boolean selected = false;

        // Mask 7 covers all three bits, so any change restyles the row. A null item counts as
        // unselected, giving mid grey, the normal style and false for the icon.
        if ((dirtyFlags & 7L) != 0L) {
            if (vm != null) {
                selected = vm.isSelected();
            }

            if ((dirtyFlags & 7L) != 0L) {
                if (selected) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            selectedColor = ViewDataBinding.getColorFromResource(this.titleText, selected ? R.color.darkGrey : R.color.midGrey);
            // Bold when selected, normal otherwise
            Font = Typeface.defaultFromStyle(selected ? 1 : 0);
        }

        // Mask 5 leaves out bit 2. A change to property 100 alone sets only bit 2, and 2 & 5 is
        // zero, so the name is not rewritten while the styling is.
        if ((dirtyFlags & 5L) != 0L && vm != null) {
            facetNameText = vm.getName();
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(titleText, facetNameText);
        }

        if ((dirtyFlags & 7L) != 0L) {
            titleText.setTextColor(selectedColor);
            titleText.setTypeface(Font);
            ImageBindingAdapters.bindAnimatedVisibility(iconImage, selected);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0, the item, is observed; returning true lets the library schedule a
                // rebind.
                return this.onFacetChanged((FacetItem) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (140 == variableId) {
            this.setViewModel((FacetItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
