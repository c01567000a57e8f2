/*
 * Observable base that holds one flag for whether a rating is shown; subclasses pass it through
 * their constructor and can read the protected field directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base;

import androidx.databinding.BaseObservable;

public class RatingViewModel extends BaseObservable {
    protected boolean shouldDisplayRating;

    public RatingViewModel(boolean shouldDisplayRating) {
        this.shouldDisplayRating = shouldDisplayRating;
    }

    public boolean isShouldDisplayRating() {
        return this.shouldDisplayRating;
    }

    /**
     * Updates the flag without raising a change notification, so bound views pick up the new value
     * only when they next re-read it.
     */
    public void setShouldDisplayRatings(boolean shouldDisplayRating) {
        this.shouldDisplayRating = shouldDisplayRating;
    }
}
