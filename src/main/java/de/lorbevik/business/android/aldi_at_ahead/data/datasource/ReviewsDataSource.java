/*
 * Contract for paged retrieval of a product's reviews: limit and offset pick the page, the sort
 * order sets the ranking, and the result arrives as a Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewsResponse;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ReviewSortOrder;

import io.reactivex.Single;

public interface ReviewsDataSource {

    Single<ReviewsResponse> retrieveReviews(@NonNull String productId,
                                       ReviewSortOrder sortOrder,
                                       int limit,
                                       int offset);
}
