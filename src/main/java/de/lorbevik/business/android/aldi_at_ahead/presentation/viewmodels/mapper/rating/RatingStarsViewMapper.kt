/*
 * Builds an average-rating view model: RatingMapper turns the average into star ratings, which are
 * packaged with the raw average and the review count.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.AverageRatingViewModel
import javax.inject.Inject

class RatingStarsViewMapper @Inject constructor(private val ratingStarsMapper: RatingMapper) {

  fun mapRating(averageRating: Double, numberOfReviews: Int): AverageRatingViewModel {
    val starRatings = ratingStarsMapper.mapRating(averageRating)
    return AverageRatingViewModel(averageRating, starRatings, numberOfReviews)
  }

}
