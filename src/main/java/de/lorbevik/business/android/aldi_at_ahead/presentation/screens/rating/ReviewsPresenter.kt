/*
 * Drives a paged, sortable product review screen between a RatingView and
 * ProductReviewsInteractor. setProduct must succeed first, because it initialises the lateinit
 * productId, marketingName and viewModel that the other methods read. Loaded pages are mapped to
 * ReviewViewModel and appended in place to viewModel.reviews. isRequestInFlight stops
 * scroll-triggered loads from overlapping, and isFirstLoad marks the first response after
 * setProduct, reset or a sort change.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import com.annimon.stream.Stream
import com.annimon.stream.function.Consumer
import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewImageWrapper
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductReviewsInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.LoadingState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ReviewSortOrder
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.RatingWithTypeMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.ReviewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.RatingSummaryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import timber.log.Timber
import javax.inject.Inject

class ReviewsPresenter @Inject constructor(
    view: RatingView,
    interactor: ProductReviewsInteractor,
    private val reviewsScreenViewMapper: RatingWithTypeMapper,
    private val reviewViewMapper: ReviewMapper
) : BasePresenter<RatingView, ProductReviewsInteractor>(view, interactor) {

    private lateinit var viewModel: RatingSummaryViewModel
    private lateinit var productId: String
    private lateinit var marketingName: String
    /**
     * Set in loadReviews and cleared in both callbacks; only onPageScrolled checks it.
     */
    private var isRequestInFlight = false
    private var sortOrder = ReviewSortOrder.MOST_RECENT
    private var isFirstLoad = true

    /**
     * Takes the first size that is present, in the order large, normal, thumbnail. A null url
     * is skipped, so the result can be shorter than the photo list.
     */
    private class PhotoUrlCollector(
        private val photoUrls: MutableList<String>
    ) : Consumer<ReviewImageWrapper> {

        override fun accept(photos: ReviewImageWrapper) {
            val url = when {
                photos.sizes.large != null -> photos.sizes.large?.url
                photos.sizes.normal != null -> photos.sizes.normal?.url
                else -> photos.sizes.thumbnail?.url
            }
            if (url != null) {
                photoUrls.add(url)
            }
        }
    }

    private fun onReviewsLoaded(reviews: List<ReviewViewModel>) {
        isRequestInFlight = false
        if (isFirstLoad) {
            viewModel.isLoading = !reviews.isEmpty()
            viewModel.hasError = CollectionUtils.isNotEmpty(reviews)
            isFirstLoad = false
        }

        // The size is captured before appending, so the view receives the start index and count of
        // the new rows. An empty page appends nothing, but the view is still moved to the old end.
        runOnView { view ->
            val currentReviewSize: Int = viewModel.reviews.size
            val tempReviews: MutableList<ReviewViewModel> = viewModel.reviews as MutableList<ReviewViewModel>
            if (CollectionUtils.isNotEmpty(reviews)) {
                tempReviews.addAll(reviews)
                view.showRatingCounts(currentReviewSize, reviews.size)
            }
            view.showPage(currentReviewSize)
        }
    }

    private fun onLoadFailed(throwable: Throwable) {
        isRequestInFlight = false
        Timber.d(throwable)
        // The empty state appears only when nothing has loaded since the last reset. Later
        // failures are just logged, and scrolling can trigger another try.
        withViewIf(isFirstLoad) { view -> view.showLoadingState(LoadingState.EMPTY) }
    }

    fun onRetry() {
        // Retries with the current productId and sortOrder, without resetting the interactor's
        // paging.
        loadReviews()
    }

    private fun loadReviews() {
        isRequestInFlight = true
        // The interactor applies the mapping lambda to its result and then calls onReviewsLoaded;
        // on failure it calls onLoadFailed.
        interactor.loadProductReviews(
            productId,
            sortOrder,
            { reviewViewMapper.mapList(it) },
            ::onReviewsLoaded,
            ::onLoadFailed
        )
    }

    fun showReviewControls(position: Int) {
        // The index is checked here, before runOnView, so an out-of-range position throws
        // IndexOutOfBoundsException.
        val rating: ReviewViewModel = viewModel.reviews[position]
        runOnView { view ->
            view.showPhotoControls(
                position,
                rating.liked,
                rating.disliked
            )
        }
    }

    /**
     * Only restores isFirstLoad and shows the summary. The loaded reviews stay in place and no new
     * request is started.
     */
    fun reset() {
        isFirstLoad = true
        interactor.runOnReady {
            runOnView { view ->
                view.showReviewSummary(
                    productId,
                    marketingName,
                    viewModel.catalogType
                )
            }
        }
    }

    fun setProduct(productId: String, marketingName: String, type: ContentType, averageRating: Double, ratingCount: Int) {
        // With an empty ID the lateinit fields stay uninitialised, so later calls that read them
        // would throw.
        if (productId.isEmpty()) {
            Timber.e("A product ID is mandatory")
            runOnView { view -> view.showLoadingState(LoadingState.EMPTY) }
            return
        }
        this.productId = productId
        this.marketingName = marketingName
        this.viewModel = reviewsScreenViewMapper.mapRatingWithType(averageRating, ratingCount, type)
        runOnView { view ->
            view.showRatingResult(viewModel)
            view.showLoadingState(LoadingState.CONTENT)
        }
        // resetPage is called before the first request is issued.
        interactor.resetPage()
        loadReviews()
    }

    fun loadReviewPhotos(reviewPosition: Int, photoPosition: Int) {
        val viewModel: ReviewViewModel = viewModel.reviews[reviewPosition]
        val photoUrls = mutableListOf<String>()
        // photoPosition is passed on unchanged. Photos whose sizes are all null add no URL, so the
        // list can be shorter than photosList.
        Stream.of(viewModel.photosList).forEach(PhotoUrlCollector(photoUrls))
        runOnView { view ->
            view.showPhotos(
                photoUrls,
                photoPosition
            )
        }
    }

    fun onPageScrolled(position: Int) {
        if (!isRequestInFlight) {
            val pageSize = viewModel.reviews.size
            if (pageSize > 1 && interactor.hasMorePages()) {
                // Example: with 21 loaded reviews, position 14 gives 1400/20 = 70 and loads the
                // next page, while position 13 gives exactly 65 and does not. The pageSize > 1
                // check keeps the divisor from being zero.
                val scrollRatio = (position * 100).toFloat() / (viewModel.reviews.size - 1)
                if (scrollRatio > 65f) {
                    loadReviews()
                }
            }
        }
    }

    fun onSortOptionSelected(mabeChoice: MabeChoice?) {
        if (mabeChoice == null) {
            return
        }
        val sortOrderCode = mabeChoice.name
        // The choice's name is used as the sort code. Selecting the order already active does
        // nothing.
        if (sortOrder != ReviewSortOrder.findByCode(sortOrderCode)) {
            isFirstLoad = true
            val tempReviews: MutableList<ReviewViewModel> = viewModel.reviews as MutableList<ReviewViewModel>
            // Clearing before reloading means the next onReviewsLoaded appends to an empty list
            // and reports a start index of 0.
            tempReviews.clear()

            runOnView { view -> view.showPlaceholder() }

            sortOrder = ReviewSortOrder.findByCode(sortOrderCode)
            loadReviews()
        }
    }

    fun onLikeClicked(position: Int, isLiked: Boolean) {
        interactor.runOnReady {
            val reviewViewModel = viewModel.reviews[position]
            // The liked flag is set for either vote; isLiked only decides which counter is
            // incremented.
            reviewViewModel.liked = true
            reviewViewModel.apply {
                if (isLiked) {
                    incrementLikeCount()
                } else {
                    incrementDislikeCount()
                }
            }
        }
    }

    fun dislikeReview(position: Int) {
        interactor.runOnReady {
            val reviewViewModel = viewModel.reviews[position]
            // Only the flag is set here; no counter changes.
            reviewViewModel.disliked = true
        }
    }

    fun showRatingStatus() {
        interactor.runOnReady {
            // Shows the view the sort order currently in effect, once the interactor is ready.
            runOnView { view ->
                view.showRatingStatus(sortOrder)
            }
        }
    }

    companion object
}
