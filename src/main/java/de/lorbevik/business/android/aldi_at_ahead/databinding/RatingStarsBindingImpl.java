/*
 * Binds a row of five star images to a StarRatings value. setRatingViewModel stores the value,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2 for a full rebind.
 * executeBindings then hands each star its own entry from getStars(), in order, to an image
 * adapter.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class RatingStarsBindingImpl extends RatingStarsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout. star1 to star5 take slots 1 to 5, in the order the loop below
        // walks them.
        sViewsWithIds.put(R.id.star1, 1);
        sViewsWithIds.put(R.id.star2, 2);
        sViewsWithIds.put(R.id.star3, 3);
        sViewsWithIds.put(R.id.star4, 4);
        sViewsWithIds.put(R.id.star5, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RatingStarsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RatingStarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit here, because setRatingViewModel owns 0x1.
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
        // No variable is accepted by id. The rating comes in only through setRatingViewModel.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setRatingViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings ratingViewModel) {
        this.ratingViewModel = ratingViewModel;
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
        // Each star shows its part of the rating: filled, half or empty.
        if ((dirtyFlags & 0x3L) != 0 && this.ratingViewModel != null) {
            // Mask 0x3 fires on a new rating or a full rebind. A null rating leaves the stars as
            // they were.
            android.widget.ImageView[] stars = {star1, star2, star3, star4, star5};
            // Index i pairs star i+1 with getStars()[i], so star1 takes entry 0 and star5 takes
            // entry 4. The array must therefore hold at least five entries.
            for (int i = 0; i < stars.length; i++) {
                de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.bindStarRating(stars[i], this.ratingViewModel.getStars()[i]);
            }
        }
    }
}
