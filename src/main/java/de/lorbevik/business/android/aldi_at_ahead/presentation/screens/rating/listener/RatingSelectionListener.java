/*
 * Callbacks a ratings screen raises for page changes, rating changes, checked toggles, scroll
 * deltas and photo selection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.listener;

public interface RatingSelectionListener {

    void onPageChanged(int page);

    void onRatingChanged(int rating);

    void onCheckedChanged(int checkedId, boolean isChecked);

    void onScrolled(int dx, int dy);

    void onPhotoSelected(int selectedPage);
}
