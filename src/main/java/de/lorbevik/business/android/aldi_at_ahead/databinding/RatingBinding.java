package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Binds a rating, its integer value and a selected flag. It keeps no view references.
 */
public abstract class RatingBinding extends ViewDataBinding {

    // region main components
    @Bindable
    protected StarRatings rating;

    /**
     * ratingValue and selected are boxed, so both are null until their setters run.
     */
    @Bindable
    protected Integer ratingValue;

    @Bindable
    protected Boolean selected;
    // endregion

    // region constructor
    protected RatingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    // endregion

    public abstract void setRatingValue(@Nullable Integer ratingValue);

    public abstract void setRating(@Nullable StarRatings rating);

    public abstract void setSelected(@Nullable Boolean selected);

    /**
     * The product rows hand the rating in under these names: the average drives the stars, the
     * total count the number beside them, and shouldShowRating shows or hides the row.
     */
    public void setAverageRating(@Nullable StarRatings averageRating) {
        setRating(averageRating);
    }

    public void setTotalStarRating(int totalStarRating) {
        setRatingValue(totalStarRating);
    }

    public void setShouldShowRating(boolean shouldShowRating) {
        setSelected(shouldShowRating);
    }

    /**
     * Shows the divider of the row that includes this rating, or hides it (GONE), where the
     * layout has one.
     */
    public void setDividerVisibility(boolean visible) {
        View divider = getRoot().findViewById(R.id.divider);
        if (divider != null) {
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

}
