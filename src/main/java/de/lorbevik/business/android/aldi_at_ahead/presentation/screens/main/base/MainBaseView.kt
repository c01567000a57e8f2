/*
 * Extends the base view with a required loading-state display, while the positioned loading state
 * and in-app browser opening do nothing by default, so implementers may skip them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface MainBaseView : BaseView {

    fun showLoadingState(loadingState: BasePresenter.LoadingState)

    fun showLoadingStateAt(state: BasePresenter.LoadingState, zoomAndClear: Boolean, position: Int) {}

    fun openInAppBrowser(url: String) {}
}
