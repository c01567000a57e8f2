/*
 * Binds a recipe card to one ListingItem. Construction fills a seven-slot view array, passes the
 * card and its six child views to the base class and requests a rebind. setViewModel stores the
 * item under bit 0x1, and executeBindings writes the item's name into the title and loads its
 * image URL into the image view.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class RecipeCardBinding extends ViewDetailCarouselRecipeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the CardView root, which the base class stores as card. The ids below fill
        // slots 1 to 6 in the order of the casts.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.leading_icon, 3);
        sViewsWithIds.put(R.id.trailing_icon, 4);
        sViewsWithIds.put(R.id.close_icon, 5);
        sViewsWithIds.put(R.id.info_message, 6);
    }

    private long mDirtyFlags = -1L;

    public RecipeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecipeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[6]);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, because 0x1 belongs to setViewModel.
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
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem viewModel) {
        // The item is kept without being read until the next executeBindings.
        this.mViewModel = viewModel;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The card shows the recipe's name and image.
        if ((dirtyFlags & 0x3L) != 0 && mViewModel != null) {
            // Mask 0x3 covers a new item or a full rebind. With no item set, the title and image
            // keep their content. The icons and the info message are not touched here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mViewModel.getName());
            // loadImageDefault receives the URL exactly as the item returns it. What an empty or
            // null URL shows is decided inside that helper.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils.loadImageDefault(this.image, mViewModel.getImageUrl());
        }
    }
}
