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
    // The two positional false flags start unset for every mapped review. The star mapping is
    // called with false as its second argument, unlike the one-argument call in
    // RatingStarsViewMapper. The department's comment fills the text fields: department and
    // date form the headline, the response is the text.
    return ReviewViewModel(
      reviewModel.title,
      reviewModel.body,
      reviewModel.username,
      DateUtils.formatDateLong(reviewModel.submissionDate),
      starsMapper.mapRatingWithFlag(reviewModel.rating.toDouble(), false),
      reviewModel.rating,
      reviewModel.totalPositiveFeedbackCount,
      reviewModel.totalNegativeFeedbackCount,
      false,
      false,
      id = reviewModel.id,
      submissionId = reviewModel.submissionId,
      pros = reviewModel.commentDepartment,
      cons = reviewModel.commentDate?.let { DateUtils.formatDateLong(it) },
      tip = reviewModel.commentResponse,
      showTextFields = reviewModel.isShowComments,
      userLocation = reviewModel.userLocation,
      verified = reviewModel.shouldShowRecommendation,
      ageValue = reviewModel.ageValue,
      genderValue = reviewModel.genderValue,
      photosList = reviewModel.photosList,
      recommended = reviewModel.isRecommended,
      showAge = reviewModel.isShowAgeForReviewComment,
      showGender = reviewModel.isShowGenderForReviewComment,
      showLocation = reviewModel.isShowLocationForReviewComment,
      showPhotos = reviewModel.isShowPhotoForReviewComment,
    )
  }
}
