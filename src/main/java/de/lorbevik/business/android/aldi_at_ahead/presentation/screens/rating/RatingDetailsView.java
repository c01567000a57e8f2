/*
 * Declares the single callback a rating details screen implements to receive a store's name and
 * address, an error content type, its average rating and its review count.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;

public interface RatingDetailsView extends BaseView {

    void showRatingDetails(
            String storeName,
            String storeAddress,
            ContentType errorContentType,
            double overallRating,
            int numberOfReviews
    );

}
