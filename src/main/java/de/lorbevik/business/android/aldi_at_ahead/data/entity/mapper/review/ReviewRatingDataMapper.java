/*
 * Maps a reviews response into a ReviewListModel by handing its review list to ReviewDataMapper
 * through the inherited mapAll, and passes the total review count through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.review;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewsResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.rating.ReviewListModel;

import javax.inject.Inject;

public class ReviewRatingDataMapper extends AbstractMapper<ReviewsResponse, ReviewListModel> {

    /**
     * Performs the per-review conversion, including its configuration lookups for each review.
     */
    @NonNull
    private ReviewDataMapper reviewDataMapper;

    @Inject
    public ReviewRatingDataMapper(@NonNull ReviewDataMapper reviewDataMapper) {
        this.reviewDataMapper = reviewDataMapper;
    }

    @NonNull
    @Override
    public ReviewListModel mapItem(@NonNull ReviewsResponse reviewsResponse) {
        return new ReviewListModel(
                reviewDataMapper.mapAll(reviewsResponse.getReviews()),
                reviewsResponse.getTotalReview()
        );
    }

}
