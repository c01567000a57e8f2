/*
 * Immutable value holding an average rating, its star states and review count.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating

data class AverageRatingViewModel(
    val averageRating: Double,
    val starRatings: StarRatings,
    val numberOfReviews: Int
)
