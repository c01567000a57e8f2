/*
 * Pairs a list of reviews with a total review count that is held separately from the list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.rating

data class ReviewListModel(
    val reviews: List<ReviewModel>,
    val totalReview: Int
)
