package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating

import de.lorbevik.business.android.aldi_at_ahead.domain.model.rating.ReviewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel
import javax.inject.Inject

class ReviewMapper @Inject constructor(private val starsMapper: RatingMapper) : BaseMapper<ReviewModel, ReviewViewModel>() {

  /**
   * submissionDate is always formatted, while commentDate is formatted only when present and
   * otherwise stays null.
   */
  override fun map(reviewModel: ReviewModel): ReviewViewModel {
    // The two positional false flags start unset for every mapped review. The star transform is
    // called with false as its second argument, unlike the one-argument call in
    // RatingStarsViewMapper.
    return ReviewViewModel(
      reviewModel.title,
      reviewModel.body,
      reviewModel.username,
      DateUtils.getReviewFormattedDate(reviewModel.submissionDate),
      starsMapper.transform(reviewModel.rating, false),
      reviewModel.rating,
      reviewModel.totalPositiveFeedbackCount,
      reviewModel.totalNegativeFeedbackCount,
      false,
      false,
      reviewId = reviewModel.reviewId,
      submissionId = reviewModel.submissionId,
      commentDepartment = reviewModel.commentDepartment,
      commentDate = reviewModel.commentDate?.let { DateUtils.getReviewFormattedDate(it) },
      commentResponse = reviewModel.commentResponse,
      showComments = reviewModel.showComments,
      userLocation = reviewModel.userLocation,
      recommended = reviewModel.recommended,
      ageValue = reviewModel.ageValue,
      genderValue = reviewModel.genderValue,
      photosList = reviewModel.photosList,
      shouldShowRecommendation = reviewModel.shouldShowRecommendation,
      showAgeForReviewComment = reviewModel.showAgeForReviewComment,
      showGenderForReviewComment = reviewModel.showGenderForReviewComment,
      showLocationForReviewComment = reviewModel.showLocationForReviewComment,
      showPhotoForReviewComment = reviewModel.showPhotoForReviewComment,
    )
  }
}
