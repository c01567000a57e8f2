/*
 * Combines the average-rating view model from RatingStarsViewMapper with the given ContentType
 * into a RatingSummaryViewModel. averageRating and numberOfReviews pass through to that mapper
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.RatingSummaryViewModel
import javax.inject.Inject

class RatingWithTypeMapper @Inject constructor(private val ratingViewMapper: RatingStarsViewMapper) {

  fun mapRatingWithType(averageRating: Double, numberOfReviews: Int, type: ContentType): RatingSummaryViewModel {
    return RatingSummaryViewModel(ratingViewMapper.mapRating(averageRating, numberOfReviews), type)
  }
}
