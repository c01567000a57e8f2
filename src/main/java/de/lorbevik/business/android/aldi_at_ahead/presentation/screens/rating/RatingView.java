/*
 * Lists the display calls a ratings screen must implement: photo paging with arrow controls, a
 * placeholder, the rating summary, store details with an error content type, the review sort
 * order, comment and image counts, and the selected page.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ReviewSortOrder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.RatingSummaryViewModel;

import java.util.List;

public interface RatingView extends MainBaseView {

    void showPhotoControls(int numberOfPhotos, boolean showBottomArrow, boolean showTopArrow);

    void showPhotos(List<String> photoUrls, int position);

    void showPlaceholder();

    void showRatingResult(RatingSummaryViewModel ratingSummaryViewModel);

    void showReviewSummary(String storeName, String storeAddress, ContentType errorContentType);

    void showRatingStatus(ReviewSortOrder reviewSortOrder);

    void showRatingCounts(int commentCount, int imageCount);

    void showPage(int selectedPage);
}
