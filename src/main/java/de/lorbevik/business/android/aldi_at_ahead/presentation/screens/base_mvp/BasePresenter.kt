/*
 * Gives screen presenters a shared base that holds a nullable view and an interactor, and sends
 * view updates through attach checks so that callbacks arriving after detach do nothing. Most
 * methods hand work to the interactor with success and error callbacks. Success callbacks update
 * the view through ifViewAttached, and errors are logged with Timber or passed through handleError
 * and showError. onStop clears the interactor session through destroy, and onDestroy, through
 * detachView, also drops the view and clears the cache, so any later view helper does nothing. It
 * also holds shared product-list logic: a quantity change updates a ProductCellItem's stock,
 * quantity and basket button state, raises minimum and maximum order messages and sends analytics.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import androidx.annotation.CallSuper
import com.annimon.stream.Stream
import com.microsoft.appcenter.crashes.Crashes
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.ScreenKey
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.TileMenuItem
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TileRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxData
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.BaseInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListAnalytics
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import io.reactivex.functions.Action
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs
import timber.log.Timber

@Suppress("TooManyFunctions", "MatchingDeclarationName")
abstract class BasePresenter<V : BaseView, I : BaseInteractor>(view: V, baseInteractor: I) {
    /**
     * Set only by showError: it is true only when that call found a "503" error and showed its
     * dialog.
     */
    @JvmField
    var errorReported: Boolean = false

    /**
     * Null once detachView has run; the view helpers below check this before touching the view.
     */
    @JvmField
    var view: V? = view

    @JvmField
    var interactor: I = baseInteractor

    /**
     * Clears only the interactor session, keeping the view attached and the cache intact.
     */
    @CallSuper
    open fun destroy() {
        interactor.clearSession()
    }

    /**
     * Dropping the view first means any interactor callback arriving later finds no view and does
     * nothing.
     */
    @CallSuper
    open fun detachView() {
        view = null
        interactor.clearSession()
        interactor.clearCache()
    }

    @CallSuper
    open fun onStart() {
    }

    // The screens' lifecycle calls: stopping ends the running work, destroying also lets go of the view.
    open fun onStop() = destroy()

    open fun onDestroy() = detachView()

    /**
     * The attach check happens when the interactor runs the callback, not now, so a view detached
     * in between is not called.
     */
    open fun runWhenReady() {
        interactor.runOnReady(Runnable { ifViewAttached { it.onViewReady() } })
    }

    protected open fun isViewDetached(): Boolean {
        return view == null
    }

    /**
     * Returns early when the interactor is connected or has no pending work, so a refresh runs
     * only when offline with pending work. On success the view gets onRefresh; on error the
     * spinner is stopped, a failure is shown and runDelayed(0) is passed to the interactor.
     */
    open fun refreshData() {
        if (interactor.isConnected() || !interactor.hasPendingWork()) {
            return
        }
        ifViewAttached { it.setRefreshing(true) }
        interactor.refresh(
                Action { ifViewAttached { it.onRefresh() } },
                { throwable ->
                    ifViewAttached {
                        it.setRefreshing(false)
                        it.showRefreshFailed()
                    }
                    runDelayed(0)
                }
        )
    }

    open fun setVisible(visible: Boolean) {
        interactor.setVisible(visible)
    }

    open fun observeNetworkStatus() {
        // An availability of true hides the offline banner, and false shows it.
        interactor.loadStatus { availability -> ifViewAttachedElse(availability, { it.hideOfflineBanner() }, { it.showOfflineBanner() }) }
    }

    open fun setNotificationsEnabled(enabled: Boolean) {
        interactor.setNotificationsEnabled(enabled)
    }

    /**
     * Same as the two-argument form with enabled set to false.
     */
    open fun setEnabledThen(action: Runnable) {
        interactor.setEnabledThen(false, action)
    }

    open fun setEnabledThen(enabled: Boolean, action: Runnable) {
        interactor.setEnabledThen(enabled, action)
    }

    /**
     * Crash reporting is only switched on here, never off. The flag is then saved asynchronously
     * with an empty success callback, and errors are only logged.
     */
    open fun updateCrashReporting(success: Boolean) {
        if (success) {
            Crashes.setEnabled(true)
        }
        interactor.updateFlagAsync(
                success,
                Action { },
                { throwable -> Timber.e(throwable) }
        )
    }

    open fun setFlag(value: Boolean) {
        interactor.setFlag(value)
    }

    /**
     * The view is told the new value only after the interactor's save succeeds; on failure the
     * error is logged and the view is left as it was.
     */
    open fun updateLoading(value: Boolean) {
        interactor.updateSettingAsync(
                value,
                Action { ifViewAttached { it.setLoading(value) } },
                { throwable -> Timber.e(throwable) }
        )
    }

    open fun updateOption(value: Boolean) {
        interactor.updateOptionAsync(
                value,
                Action { },
                { throwable -> Timber.e(throwable) }
        )
    }

    /**
     * As in updateLoading, the banner changes only after the save succeeds.
     */
    open fun updateBannerFlag(value: Boolean) {
        interactor.updateFlagWithCallbacks(
                value,
                Action { ifViewAttached { it.setBannerVisible(value) } },
                { throwable -> Timber.e(throwable) }
        )
    }

    /**
     * Passes -1 as the top value, so views receive -1 when the caller has no top position.
     */
    open fun onLayoutChanged(pL: Int, pR: Int, pB: Int, pV: Boolean, pH: Int) {
        onLayoutChanged(pL, pR, -1, pB, pV, pH)
    }

    open fun onLayoutChanged(pL: Int, pR: Int, pT: Int, pB: Int, pV: Boolean, pH: Int) {
        ifViewAttached { it.onLayoutChanged(pL, pR, pT, pB, pV, pH) }
    }

    /**
     * Both result callbacks are empty, so the caller learns nothing about the outcome.
     */
    open fun runDelayed(message: Int) {
        interactor.runDelayed(message, {}, {})
    }

    open fun runOrOffline(action: Runnable, offlineAction: Runnable) {
        interactor.runOnResult(action, offlineAction)
    }

    /** Shows the first "service unavailable" error, then handles an invalid token or falls back to [action]. */
    protected open fun showError(t: Throwable, action: Runnable) {
        Timber.e(t)
        // Reset on each call, so errorReported reflects only whether this call showed the offline
        // dialog.
        errorReported = false
        // Any other throwable gives an empty list, so no dialog is shown, the keyboard is not
        // hidden and action runs.
        val errors = if (t is ServerException) t.getErrors() else emptyList()
        // Only the first error whose code, as text, matches "503" (ignoring case) is shown, using
        // its hint and title.
        Stream.of(errors)
            .filter { ERROR_SERVICE_OFFLINE.equals(it.code.toString(), ignoreCase = true) }
            .findFirst()
            .map { error ->
                errorReported = true
                ifViewAttached { it.showInfoDialog(error.hint, error.title) }
                error
            }
            .orElse(null)
        // The two scans are independent, so an offline dialog can be followed by action. An
        // "invalid_token" message hides the keyboard in place of running action. For example,
        // errors with code 503 and some other message show the dialog and then run action.
        Stream.of(errors)
            .filter { ERROR_TOKEN_INVALID.equals(it.message, ignoreCase = true) }
            .findFirst()
            .ifPresentOrElse({ ifViewAttached { it.hideKeyboard() } }, action)
    }

    protected open fun runWhenEnabled(action: Runnable) {
        runWhenEnabled(false, action)
    }

    /**
     * force skips the interactor check. When neither holds, the open dialog is dismissed and
     * action does not run.
     */
    protected open fun runWhenEnabled(force: Boolean, action: Runnable) {
        if (force || interactor.isEnabled()) action.run() else ifViewAttached { it.dismissDialog() }
    }

    /**
     * Returns the interactor's status text only while enabled, and otherwise an empty string;
     * saveAdobeTargetRequest stores this value on each saved request.
     */
    open fun getCrmPK(): String {
        return if (isEnabled()) interactor.getStatusText() else ""
    }

    /**
     * Checks the overridable isViewDetached first and then reads view with a null-safe call, so a
     * subclass that reports detached blocks the action even when view is non-null.
     */
    protected open fun ifViewAttached(f: ViewAction<V>) {
        if (isViewDetached()) return
        view?.let { f.apply(it) }
    }

    protected open fun ifViewAttachedWhen(condition: Boolean, f: ViewAction<V>) {
        if (isViewDetached()) return
        if (condition) {
            view?.let { f.apply(it) }
        }
    }

    // The screens' presenters call these helpers under several names.
    protected fun withView(f: ViewAction<V>) = ifViewAttached(f)

    protected fun onView(f: ViewAction<V>) = ifViewAttached(f)

    protected fun runOnView(f: ViewAction<V>) = ifViewAttached(f)

    protected fun withViewIf(condition: Boolean, f: ViewAction<V>) = ifViewAttachedWhen(condition, f)

    protected fun withViewIf(condition: Boolean, ifTrue: ViewAction<V>, ifFalse: ViewAction<V>) = ifViewAttachedElse(condition, ifTrue, ifFalse)

    protected fun withViewIfElse(condition: Boolean, ifTrue: ViewAction<V>, ifFalse: ViewAction<V>) = ifViewAttachedElse(condition, ifTrue, ifFalse)

    /**
     * When detached, neither branch runs, whatever the condition.
     */
    protected open fun ifViewAttachedElse(condition: Boolean, ifTrue: ViewAction<V>, ifFalse: ViewAction<V>) {
        if (isViewDetached()) return
        if (condition) {
            view?.let { ifTrue.apply(it) }
        } else {
            view?.let { ifFalse.apply(it) }
        }
    }

    protected open fun getDeepLinkResolver(): DeepLinkResolver {
        return DeepLinkResolver.getInstance()
    }

    /**
     * Inverse of runWhenEnabled's check, with no fallback when enabled.
     */
    protected open fun runIfNotEnabled(action: Runnable) {
        if (!interactor.isEnabled()) action.run()
    }

    open fun isSynced(): Boolean {
        return interactor.isSynced()
    }

    open fun isEnabled(): Boolean {
        return interactor.isEnabled()
    }

    /**
     * On failure, an empty CarouselViewModel is sent with the same index, so the view is still
     * called either way.
     */
    open fun loadTiles(targetCarouselTileEntity: ContentTile, adobeTargetIndex: Int) {
        interactor.loadTiles(targetCarouselTileEntity,
            { carouselViewModel ->
                view?.onTileClicked(carouselViewModel, adobeTargetIndex)
            },
            {
                val carouselViewModel = CarouselViewModel("", ArrayList())
                view?.onTileClicked(carouselViewModel, adobeTargetIndex)
            }
        )
    }

    /**
     * Status 77 clears the search on the view and 88 is only logged. Anything else goes through
     * showError, with the error dialog as fallback.
     */
    protected open fun handleError(throwable: Throwable) {
        if (throwable is ServerException && throwable.getStatusCode() == 77) {
            ifViewAttached { it.onSearchCleared() }
        } else if (throwable is ServerException && throwable.getStatusCode() == 88) {
            Timber.e("API IN PROGRESS")
        } else {
            showError(throwable, Runnable { ifViewAttached { it.showErrorDialog() } })
        }
    }

    open fun requestMboxTile(
        mBoxName: String,
        provider: SearchResultCallback,
        isLoggedIn: Boolean,
        selectedLanguage: String,
        productId: String
    ) {
        // A single menu item is sent, with -1 and an empty string as its other two values.
        val tileMenuItemList = ArrayList<TileMenuItem>()
        tileMenuItemList.add(TileMenuItem(mBoxName, provider, -1, ""))
        var adobeTargetRequestParameter =
            TileRequest(tileMenuItemList, NavigationTab.NONE)
        // Logged-in ids include the language: language "EN" with productId "123" gives
        // "de_en_123", while logged out gives "de_123".
        if (isLoggedIn) {
            adobeTargetRequestParameter.setProductId(
                String.format(
                    "%s_%s_%s",
                    "de".lowercase(Locale.ROOT), selectedLanguage.lowercase(Locale.ROOT), productId
                )
            )
        } else {
            adobeTargetRequestParameter.setProductId(
                String.format(
                    "%s_%s",
                    "de".lowercase(Locale.ROOT), productId
                )
            )
        }
        // Passing true means the request is always saved, with getCrmPK's value set on it first.
        saveAdobeTargetRequest(adobeTargetRequestParameter, true)
    }

    open fun buildTile(mBoxContentRequestParameter: MboxData): TileViewModel {
        return interactor.buildTile(mBoxContentRequestParameter)
    }

    /**
     * Returns true only for a zero quantity. In that case, unless alternateBehavior is set, the
     * view's onNetworkRestored is called when the line id exceeds the cart item's maxOrder.
     */
    protected open fun handleCartLineUpdate(update: CartLine, alternateBehavior: Boolean): Boolean {
        if (update.quantity == 0) {
            if (!alternateBehavior && update.id > update.getCart().item.maxOrder) {
                ifViewAttached { it.onNetworkRestored() }
            }
            return true
        }
        return false
    }

    open fun handleProductClick(productCode: String, clickedItem: ProductCellItem, configEnum: ScreenKey, pageName: String) {
        // Only SHOW_CONFIRMATION_DIALOG adds tracking parameters (the page name and item code) to
        // the external link. NO_SHOW_CONFIRMATION_DIALOG opens the link unchanged, and every other
        // key opens the detail page by productCode.
        when (configEnum) {
            ScreenKey.SHOW_CONFIRMATION_DIALOG -> {
                val trackingTryProductUrl = TextFormatUtils.appendTrackingParams(clickedItem.externalPDPLink, pageName, clickedItem.code)
                view?.openExternalLink(trackingTryProductUrl)
            }
            ScreenKey.NO_SHOW_CONFIRMATION_DIALOG -> ifViewAttached { it.openExternalProduct(clickedItem.externalPDPLink) }
            ScreenKey.OPEN_PDP_PAGE -> ifViewAttached { it.openProductDetail(productCode) }
            else -> ifViewAttached { it.openProductDetail(productCode) }
        }
    }

    /**
     * Checks run in order. With minOrderQuantity 1, quantity 0 gives COLLAPSED, 1 gives EXPANDED
     * and 2 gives START_TIMER. Each new model keeps the earlier fromState.
     */
    open fun updateAddButtonState(product: ProductCellItem, quantity: Int) {
        if (quantity == 0) {
            product.addButtonState =
                BasketButtonViewModel(product.addButtonState.fromState, BasketButton.ButtonState.COLLAPSED)

        } else if (quantity == product.minOrderQuantity) {
            product.addButtonState =
                BasketButtonViewModel(product.addButtonState.fromState, BasketButton.ButtonState.EXPANDED)

        } else {
            product.addButtonState =
                BasketButtonViewModel(product.addButtonState.fromState, BasketButton.ButtonState.START_TIMER)
        }
    }

    open fun updateQuantity(
        minOrderLimitReachedMsg: Int,
        product: ProductCellItem,
        quantity: Int,
        delta: Int,
        productListAnalyticsTracking: ProductListAnalytics?,
        enableAddToCartOnListAndPOI: Boolean,
        selectedLanguage: String
    ) {
        val isIncrement = delta > 0
        // Compared before the new quantity is stored: reaching exactly the available stock marks
        // the product as out of stock.
        if (product.availableStock == quantity) {
            product.setHasStock(false)
        }
        product.setQuantity(quantity)
        updateAddButtonState(product, quantity)
        // Fires while an increase stays within a minimum above 1. With minOrderQuantity 3, going
        // 0→1, 1→2 or 2→3 shows the minimum message and tracks it, but 3→4 does not. Pinned
        // products skip this.
        if (isIncrement && product.quantity > 0 && product.minOrderQuantity> 1
            && !product.isPinProductInBasket && product.quantity <= product.minOrderQuantity
        ) {
            ifViewAttached {
                it.onScrolled2(
                    product.minOrderQuantity,
                    minOrderLimitReachedMsg
                )
            }
            productListAnalyticsTracking?.trackEmptyResults()
        }
        // Shown only when the quantity equals maxOrderQuantity exactly.
        if (product.quantity == product.maxOrderQuantity) {
            ifViewAttached { it.showMessageRes(minOrderLimitReachedMsg) }
        }
        // Increases report delta as given. Decreases report its absolute value plus the new
        // quantity, so going from 5 to 3 reports 2 and 3.
        productListAnalyticsTracking?.let { productListAnalytics ->

            if (isIncrement) {
                productListAnalytics.trackProductView(
                    product.code,
                    product.price,
                    delta
                )
            } else {
                productListAnalytics.trackProductImpression(
                    product.code,
                    product.price,
                    abs(delta),
                    product.quantity
                )
            }
        }
    }

    open fun handleQuantityChange(itemPosition: Int, quantity: Int, productIndex: Int, isTracked: Boolean) {
        // A quantity of -1 means there is no new value, so the view refreshes its counter instead.
        if (-1 != quantity) {
            ifViewAttached { it.onQuantityChanged(itemPosition, quantity, productIndex, isTracked) }
        } else {
            ifViewAttached { it.updateCounter(itemPosition, productIndex, isTracked) }
        }
    }

    open fun saveAdobeTargetRequest(adobeTargetRequestParameter: TileRequest, isTrivt: Boolean) {
        // When isTrivt is false, nothing is set or saved.
        if (isTrivt) {
            adobeTargetRequestParameter.setCrmPK(getCrmPK())
            interactor.saveRequest(adobeTargetRequestParameter)
        }
    }

    /**
     * A single-method interface, so callers can pass Kotlin lambdas as view actions.
     */
    fun interface ViewAction<V> {
        fun apply(view: V)
    }

    enum class LoadingState {
        LOADING,
        CONTENT,
        EMPTY
    }

    /**
     * Both are compared ignoring case, the first against the error code text and the second
     * against the error message.
     */
    companion object {
        private const val ERROR_SERVICE_OFFLINE = "503"
        private const val ERROR_TOKEN_INVALID = "invalid_token"
    }
}
