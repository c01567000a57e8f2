/*
 * Declares the callbacks of the base MVP screen contract, and every method has a default body, so
 * an implementing screen overrides only the ones it uses. Most defaults return Unit and do
 * nothing. showErrorDialog and the show and hide methods for the offline banner and the overlay
 * instead log a Timber warning, so a call that reaches one of them without an override leaves a
 * trace in the log rather than passing silently.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import androidx.annotation.StringRes

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel

import timber.log.Timber

interface BaseView {

    /**
     * The annotation lets lint reject values that are not string resource ids, and the default
     * body ignores the id.
     */
    fun showMessageRes(@StringRes resId: Int) = Unit

    fun showInfoDialog(title: String?, message: String?) = Unit

    fun dismissDialog() = Unit

    fun onSessionExpired() = Unit

    fun onRefresh() = Unit

    fun onSearchCleared() = Unit

    fun setRefreshing(isRefreshing: Boolean) = Unit

    fun onQuantityChanged(position: Int, second: Int, quantity: Int, changed: Boolean) = Unit

    fun updateCounter(firstValue: Int, secondValue: Int, visible: Boolean) = Unit

    fun setBannerVisible(isVisible: Boolean) = Unit

    fun openLink(link: String) = Unit

    fun openProductDetail(productCode: String) = Unit

    fun openExternalLink(externalPDPLink: String) = Unit

    fun openExternalProduct(externalPDPLink: String) = Unit

    fun onTileClicked(tileViewModel: TileViewModel, position: Int) = Unit

    fun onLayoutChanged(left: Int, top: Int, right: Int, bottom: Int, changed: Boolean, oldWidth: Int) = Unit

    fun onScrolled(dx: Int, dy: Int) = Unit

    fun onScrolled2(value: Int, position: Int) = Unit

    fun onViewReady() = Unit

    fun showRefreshFailed() = Unit

    fun hideKeyboard() = Unit

    fun onBackPressed() = Unit

    fun onLoadComplete() = Unit

    fun onCartUpdated() = Unit

    fun setLoading(isLoading: Boolean) = Unit

    fun onSessionRefresh() = Unit

    fun refreshView() = Unit

    /**
     * The expression body returns the Unit from Timber.w, so the warning is written on every call,
     * not just the first.
     */
    fun showErrorDialog() = Timber.w("Calling BaseView::showErrorDialog, did you forget to implement it somewhere?")

    fun showOfflineBanner() = Timber.w("Calling BaseView::showOfflineBanner, did you forget to implement it somewhere?")

    fun onNetworkRestored() = Unit

    fun hideOverlay() = Timber.w("Calling BaseView::hideOverlay, did you forget to implement it somewhere?")

    fun showOverlay() = Timber.w("Calling BaseView::showOverlay, did you forget to implement it somewhere?")

    fun hideOfflineBanner() = Timber.w("Calling BaseView::hideOfflineBanner, did you forget to implement it somewhere?")
}
