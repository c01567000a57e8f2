/*
 * Turns view requests into view callbacks: a non-null URL goes to showTitle, and closeView calls
 * hideProgress, which the activity uses to finish. If no view is attached, the view?. calls do
 * nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

/**
 * Image viewer presenter.
 */
class ImageViewerPresenter @Inject constructor(
    view: ImageViewerView,
    interactor: ConfigurationInteractor3
) : BasePresenter<ImageViewerView, ConfigurationInteractor3>(view, interactor) {

    fun closeView() {
        view?.hideProgress()
    }

    fun loadImage(imageUrl: String?) {
        if (imageUrl != null) {
            view?.showTitle(imageUrl)
        } else {
            // A null URL is rejected even when no view is attached.
            throw IllegalArgumentException("imageUrl cannot be null")
        }
    }
}
