/*
 * Carries one review: its text, author details, rating, feedback counts, an optional reply and
 * photos, plus flags that control which parts are shown.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.rating

import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewImageWrapper
import java.util.Date

/**
 * Only the three comment fields may be null, so every other value must be supplied when a review
 * is built.
 */
data class ReviewModel(
    val title: String,
    val body: String,
    val username: String,
    val submissionDate: Date,
    val rating: Int,
    val id: String,
    val submissionId: String,
    val totalPositiveFeedbackCount: Int,
    val totalNegativeFeedbackCount: Int,
    val commentDepartment: String?,
    val commentDate: Date?,
    val commentResponse: String?,
    val isShowComments: Boolean,
    val shouldShowRecommendation: Boolean,
    val userLocation: String,
    val isRecommended: Boolean,
    val ageValue: String,
    val genderValue: String,
    val photosList: List<ReviewImageWrapper>,
    val isShowAgeForReviewComment: Boolean,
    val isShowGenderForReviewComment: Boolean,
    val isShowLocationForReviewComment: Boolean,
    val isShowPhotoForReviewComment: Boolean
)
