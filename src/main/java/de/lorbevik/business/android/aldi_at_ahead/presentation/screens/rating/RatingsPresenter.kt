package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RatingsInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import javax.inject.Inject

/**
 * Holds no state. It passes the launch arguments to the view unchanged.
 */
class RatingsPresenter @Inject constructor(
    view: RatingDetailsView,
    i: RatingsInteractor,
) : BasePresenter<RatingDetailsView, RatingsInteractor>(view, i) {

    fun loadRatings(
        productId: String,
        marketingName: String,
        source: ContentType,
        averageRating: Double,
        numberOfReviews: Int,
    ) {
        // The arguments reach the view only through withView.
        withView { ratingDetailsView ->
            this.showRatingsOnView(
                productId,
                marketingName,
                source,
                averageRating,
                numberOfReviews,
                ratingDetailsView,
            )
        }
    }

    private fun showRatingsOnView(
        productId: String,
        marketingName: String,
        source: ContentType,
        averageRating: Double,
        numberOfReviews: Int,
        view: RatingDetailsView,
    ) {
        view.showRatingDetails(
            productId,
            marketingName,
            source,
            averageRating,
            numberOfReviews,
        )
    }
}
