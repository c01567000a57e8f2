/*
 * Passes the image list and start position to the view only while a view is attached; otherwise
 * the call is dropped. retry loads nothing: it only calls hideProgress on the view, which the
 * activity uses to finish itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

/**
 * Image list viewer presenter.
 */
class ImageListViewerPresenter @Inject constructor(
    view: ImageListViewerView,
    interactor: ConfigurationInteractor3
) : BasePresenter<ImageListViewerView, ConfigurationInteractor3>(view, interactor) {

    fun loadImages(productImages: List<String?>, position: Int) {
        ifViewAttached {
            it.showImageList(productImages, position)
        }
    }

    fun retry() {
        view?.hideProgress()
    }
}
