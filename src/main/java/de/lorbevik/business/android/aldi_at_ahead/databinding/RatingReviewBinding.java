/*
 * Binds a rating summary header: a text view showing the search query, a hint, the average as
 * text, and an included star row with a review count. Each setter stores a value, sets its dirty
 * bit, notifies listeners and requests a rebind. executeBindings then writes only the views whose
 * bits are set and finally rebinds the included row.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class RatingReviewBinding extends IncludedHeroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots. The include inside the root (slot 0) is placed in slot 4 and cast
        // to RatingBinding, and the id-mapped views take slots 1 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"view_rating_stars_with_counter"},
                new int[] {4},
                new int[] {R.layout.view_rating_stars_with_counter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_action, 1);
        sViewsWithIds.put(R.id.product_hint, 2);
        sViewsWithIds.put(R.id.average_rating_text, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RatingReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RatingReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (RatingBinding) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included row to this binding, so its rebind requests are routed through here.
        setContainedBinding(this.averageStars);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // A full rebind also invalidates the included row, so that its own bindings run again.
        averageStars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When no bits of its own are pending, the answer comes from the included row.
        return averageStars.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setAverageRating(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.AverageRatingViewModel AverageRating) {
        this.averageRating = AverageRating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells registered property callbacks about the change before the rebind is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSearchQuery(@Nullable String SearchQuery) {
        this.searchQuery = SearchQuery;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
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
        // 0x2 is a new label, 0x4 a new average, 0x1 a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 is 0x1 | 0x2, so the header text is written on a full rebind or a new
            // query. A null query is passed to the adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerAction, this.searchQuery);
        }
        // Mask 0x5 covers a full rebind or a new average. When averageRating is null, the three
        // views keep what they showed before.
        if ((dirtyFlags & 0x5L) != 0 && this.averageRating != null) {
            // Locale.GERMANY gives a comma separator and one decimal, so an average of 3.67
            // becomes 3,7.
            this.averageRatingText.setText(String.format(java.util.Locale.GERMANY, "%.1f", this.averageRating.getAverageRating()));
            this.averageStars.setRating(this.averageRating.getStarRatings());
            this.averageStars.setRatingValue(this.averageRating.getNumberOfReviews());
        }
        // Runs after the setters above, so whatever they left pending in the included row is
        // applied in this same pass.
        executeBindingsOn(averageStars);
    }
}
