/*
 * Loads a product's reviews one page at a time and tracks which page comes next. The page count is
 * derived from the total reported by the last response. Changing the sort order restarts paging.
 * Calls made when no pages remain do nothing and invoke neither callback.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.rating.ReviewListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.rating.ReviewModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PagedSortRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RetrieveReviewUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ReviewSortOrder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import javax.inject.Inject

import kotlin.math.ceil

class ProductReviewsInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    retrieveProductReviewsUseCase: RetrieveReviewUseCase
) :
        AppSettingsInteractor(schedulerProvider, disposables) {

    private var currentPage = 0
    private val retrieveProductReviewsUseCase: RetrieveReviewUseCase
    /**
     * Starts at Int.MAX_VALUE, so hasMorePages is true before any response arrives. It is held as
     * a Double so that the division in hasMorePages is not integer division.
     */
    private var totalReviews = Integer.MAX_VALUE.toDouble()
    private var sortOption: ReviewSortOrder = ReviewSortOrder.DEFAULT

    fun <T> loadProductReviews(
        productId: String,
        selectedSortingOption: ReviewSortOrder,
        mapper: Function<List<ReviewModel>, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        updateSortOption(selectedSortingOption)
        if (hasMorePages()) {
            runSingleWithInput(
                retrieveProductReviewsUseCase,
                PagedSortRequest(
                    productId,
                    sortOption,
                    currentPage,
                    ITEMS_PER_PAGE
                ),
                Consumer { item: ReviewListModel? ->
                    currentPage++
                    item?.let {  totalReviews = it.totalReview.toDouble()
                    onSuccess.accept(mapper.apply(it.reviews))}
                },
                onError
            )
        }
    }

    /**
     * With 25 total reviews, ceil(25 / 10) = 3, so pages 0, 1 and 2 are fetched. A total of 0
     * gives 0, which stops loading at once.
     */
    fun hasMorePages(): Boolean {
        return currentPage < ceil(totalReviews / ITEMS_PER_PAGE)
    }

    /**
     * Leaves totalReviews and sortOption unchanged, so the last known total still limits paging.
     */
    fun resetPage() {
        currentPage = 0
    }

    /**
     * Passing the current sort order again changes nothing, which lets repeated calls with the
     * same order continue to the next page.
     */
    private fun updateSortOption(t: ReviewSortOrder) {
        if (t != sortOption) {
            sortOption = t
            currentPage = 0
            totalReviews = Integer.MAX_VALUE.toDouble()
        }
    }

    companion object {
        const val ITEMS_PER_PAGE = 10
    }

    init {
        this.retrieveProductReviewsUseCase = retrieveProductReviewsUseCase

    }
}
