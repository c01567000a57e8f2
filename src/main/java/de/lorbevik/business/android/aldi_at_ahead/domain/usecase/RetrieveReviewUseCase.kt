/*
 * Fetches one page of ratings by passing the request's id, sorting, currentPage and pageSize
 * unchanged to ReviewRepository.getRatings.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.rating.ReviewListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ReviewRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PagedSortRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class RetrieveReviewUseCase @Inject constructor(
  private val repository: ReviewRepository
): ParamSingleUseCase<PagedSortRequest, ReviewListModel> {

  override fun executeWith(retrieveReviewParameter: PagedSortRequest): Single<ReviewListModel> {
    // No defaults or range checks are applied, so page numbering and size limits are whatever the
    // repository accepts.
    return repository.getRatings(retrieveReviewParameter.id,retrieveReviewParameter.sorting,retrieveReviewParameter.currentPage,retrieveReviewParameter.pageSize)
  }
}
