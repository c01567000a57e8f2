package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more

import android.annotation.SuppressLint
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.CampaignTopicSubscriber
import de.lorbevik.business.android.aldi_at_ahead.deeplinking.DeepLinkRouter
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.NavigationMenuInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ItemKeyValue
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.UserProfileMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.account.AuthAccountMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.account.ConfigurationAccountMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.configuration.NavigationMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryChecker
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import java.util.ArrayList
import javax.inject.Inject
import timber.log.Timber

class MoreMenuPresenter @Inject constructor(
    view: MoreScreenView,
    interactor: NavigationMenuInteractor,
    private val navigationMoreViewMapper: NavigationMapper,
    private val moreHeaderViewMapper: UserProfileMapper,
    private val moreTracker: MoreMessageView,
    private val authTokensViewMapper: AuthAccountMapper,
    private val basketViewMapper: BasketViewMapper,
    private val appFlavourUtil: CountryChecker,
    private val webViewTypeUtils: WebViewTypeResolver,
    private val coreConfigurationViewMapper: ConfigurationAccountMapper,
    private val firebaseRegisterToken: CampaignTopicSubscriber
) : BasePresenter<MoreScreenView, NavigationMenuInteractor>(view, interactor) {

    /**
     * Only set from a loaded header that has a key.
     */
    private var moreHeader: ItemKeyValue? = null
    private var userLoggedIn = false
    /**
     * Click positions index into this list. It stays empty until the first load and is replaced on
     * every load.
     */
    private var menuItems: List<NavigationMenuItem> = ArrayList()

    /**
     * If user is logged in outside DE, open orders and wallet after the basket check,
     * else open the item directly
     *
     * @param item
     */
    @SuppressLint("CheckResult")
    private fun navigateToItem(item: NavigationMenuItem) {
        val webViewConfig = createWebViewConfig(item)
        // Outside DE, a logged-in user's orders and wallet wait for the basket check. The overlay
        // is shown right after that fetch starts. This key check is case-sensitive, unlike the one
        // in openNavigationItem.
        if (!appFlavourUtil.isCountryDE && userLoggedIn) {
            if (item.key == "my_orders" || item.key == "mobile_wallet") {
                fetchBasketThenOpen(item)
                ifViewAttached { moreScreen -> moreScreen.showOverlay() }
            } else {
                ifViewAttached { moreScreen ->
                    moreScreen.openWebView(
                        item.icon,
                        item.isEnabled,
                        webViewConfig,
                        webViewTypeUtils.resolveWebViewType(webViewConfig)
                    )
                }
            }
        } else {
            openNavigationItem(item)
        }
    }

    /**
     * Open web view for navigation menu item
     *
     * @param item  NavigationMenuItem to be opened
     */
    private fun openNavigationItem(item: NavigationMenuItem) {
        val webViewConfig = createWebViewConfig(item)
        // Both keys are compared ignoring case. These two items get the auth handshake appended to
        // their URL.
        if (item.key.equals("my_orders", ignoreCase = true) or item.key.equals(
                "mobile_wallet",
                ignoreCase = true
            )
        ) {
            loadAuthAndOpenWeb(item)
        } else {
            ifViewAttached { moreScreen ->
                moreScreen.openWebView(
                    item.icon,
                    item.isEnabled,
                    webViewConfig,
                    webViewTypeUtils.resolveWebViewType(webViewConfig)
                )
            }
        }
    }

    /**
     * create web view config
     * @param item  NavigationMenuItem to be opened
     */
    private fun createWebViewConfig(item: NavigationMenuItem): WebViewConfig =
        WebViewConfig(
            ValueUtils.firstNonNull(item.configuration.getWebviewType(), ""),
            ValueUtils.firstNonNull(item.configuration.getWebviewExitIcon(), ""),
            item.configuration.getWebviewTitle(),
            item.configuration.isSharingButton(),
            item.configuration.isWebviewSearchIcon()
        )

    /**
     * load auth tokens, append token for [item] and open web view
     * @param item  NavigationMenuItem to be opened
     */
    private fun loadAuthAndOpenWeb(item: NavigationMenuItem) {
        val webViewConfig = createWebViewConfig(item)
        // The mapper turns the auth data into the label used as the handshake value. The fourth
        // callback hides the overlay shown before a basket fetch.
        interactor.retrieveAuth(
            { accountMenuItem ->
                if (accountMenuItem.label != null && accountMenuItem.label!!.trim()
                        .isNotEmpty()) {
                    var header = ""
                    var url = item.icon

                    // The mobile flag is added only once. If the URL already has it, only the
                    // handshake parameter is added.
                    header += if (!url.contains("mobile=true")) {
                        String.format(
                            "mobile=true&mobile-handshake=%s",
                            accountMenuItem.label
                        )
                    } else {
                        String.format("&mobile-handshake=%s", accountMenuItem.label)
                    }
                    // With no query the handshake starts one, so "/orders" becomes
                    // "/orders?mobile=true&mobile-handshake=T". When "?mobile=true" is already
                    // there, the header starts with "&" and is appended, so "/orders?mobile=true"
                    // becomes "/orders?mobile=true&mobile-handshake=T". Any other existing query
                    // is also joined with "&".
                    if (url.contains("?")) {
                        url += if (header.startsWith("&")) header else "&$header"
                    } else {
                        url = url + "?" + header.removePrefix("&")
                    }

                    ifViewAttached { moreScreen ->
                        moreScreen.openWebView(
                            url,
                            item.isEnabled,
                            webViewConfig,
                            webViewTypeUtils.resolveWebViewType(webViewConfig)
                        )
                    }
                } else {
                    ifViewAttached { moreScreen -> moreScreen.setMenuVisibility(true, true) }
                }
            },
            { throwable -> handleError(throwable) },
            { authTokensViewMapper.map(it) },
            { ifViewAttached { moreScreen -> moreScreen.hideOverlay() } })
    }

    /**
     * Shows the overlay, loads the user data and then logs out
     */
    fun refreshProfile() {
        ifViewAttached { moreScreen -> moreScreen.showOverlay() }
        interactor.loadUserData(
            { account ->
                if (account.middleName != null) {
                    moreTracker.showMessage(account.middleName!!)
                }
                // Logout runs whether loading the user data succeeds or fails.
                logout()
            },
            {
                logout()
            }
        )
    }

    /**
     * open pending deep link if present
     */
    fun openPendingDeepLink() {
        loadMenuAndHeader()
        // Runs only when the view has a title. That title is used as both the key and the target
        // screen of a bare menu item.
        view?.title?.let {
            ifViewAttached { moreScreen ->
                moreScreen.openNavigationItem(NavigationMenuItem(it, "", it, "", false, false, "", null))
            }
            view?.showOfflineError()
        }
    }

    /**
     * Hides progress if [userLoggedIn] is set, else opens the item
     *
     * @param userLoggedIn whether only progress is to be hidden
     * @param model        Menu item to be loaded
     */
    fun handleItemClick(userLoggedIn: Boolean, model: NavigationMenuItem) {
        // This parameter shadows the login field. Here true means "busy, do not open", not "logged
        // in".
        if (userLoggedIn) {
            ifViewAttached { moreScreen -> moreScreen.showError() }
        } else {
            if (model.key == "my_orders" || model.key == "mobile_wallet") {
                loadAuthAndOpenWeb(model)
            } else {
                ifViewAttached { moreScreen -> moreScreen.openUrl(model.icon, model.isEnabled) }
            }
        }
    }

    /**
     * Handles deep linking for given tag
     *
     * @param deepLinkTag tag of the deep link
     * @param map         parameters of the deep link
     * @return always true
     */
    fun handleDeepLink(deepLinkTag: String, map: Map<String, String>?): Boolean {

        // Protected links open only while the interactor is enabled. The wishlist is the exception
        // and always opens.
        if (DeepLinkRouter.isProtectedLink(deepLinkTag)) {
            if (interactor.isEnabled() || deepLinkTag == "wishlist") {
                ifViewAttached { moreScreen ->
                    moreScreen.openNavigationItem(
                        NavigationMenuItem(deepLinkTag, "", deepLinkTag, "", false, false, "", null)
                    )
                }
                view?.showOfflineError()
            } else {
                ifViewAttached { moreScreen -> moreScreen.showToast(deepLinkTag) }
            }
        } else {
            // The list is reloaded first, so each position refers to the same list that
            // onMenuItemSelected reads.
            menuItems = interactor.loadNavigationModels { navigationEntityList ->
                navigationMoreViewMapper.mapList(navigationEntityList)
            }
            Stream.of(menuItems)
                .forEachIndexed { position: Int, item: NavigationMenuItem ->
                    if (item.subtitle.equals(deepLinkTag, ignoreCase = true)
                    ) {
                        // Every item whose target matches the tag, ignoring case, is selected. The
                        // return value stays true even when nothing matches.
                        runWhenEnabled(item.isVisible, Runnable { onMenuItemSelected(position) })
                    }
                }
        }
        return true
    }

    /**
     * Reloads menu and header when the shown header no longer matches the login state: no header
     * while the interactor is enabled, or a stored header after the user was signed out elsewhere
     */
    fun refreshIfBasketEmpty() {
        if (TextFormatUtils.isNullOrEmpty(moreHeader?.key) == interactor.isEnabled()) {
            moreHeader = null
            loadMenuAndHeader()
        }
    }

    /**
     * fetch basket, then hide progress while syncing or amending, else open the item
     * @param model  NavigationMenuItem to be opened
     */
    fun fetchBasketThenOpen(model: NavigationMenuItem) {
        interactor.retrieveUserCart(
            isSynced(),
            { basketViewMapper.map(it) },
            { basket ->
                ifViewAttached { moreScreen -> moreScreen.hideOverlay() }
                // Items are never opened while a cart sync or an order amendment is running. Only
                // the progress is hidden.
                handleItemClick(CartManager.getInstance().syncInProgress || basket.isCurrentAmendmentMode(), model)
            },
            {
                Timber.d(it)
                ifViewAttached { moreScreen -> moreScreen.hideOverlay() }
                // On a fetch failure, the cart's availability decides instead. An available cart
                // counts as busy, the same as a sync.
                handleItemClick(
                    CartManager.getInstance() != null && CartManager.getInstance().orCreateCart != null && CartManager
                        .getInstance().orCreateCart.isAvailable, model
                )
            }
        )
    }

    /**
     * method to open the wishlist directly and any other menu item after the login check
     *
     * @param position index of selected menu item
     */
    fun onMenuItemClick(position: Int) {
        // -1 means no selection. Any other position must be within the currently loaded menuItems.
        if (position != -1) {
            val model = menuItems[position]
            // The wishlist skips the login check. This match is case-sensitive.
            if (model.subtitle.contentEquals("wishlist")) {
                onMenuItemSelected(position)
            } else {
                runWhenEnabled(model.isVisible, Runnable { onMenuItemSelected(position) })
            }
        }
    }

    /**
     * Load configuration, more menu items and header data
     */
    fun loadMenuAndHeader() {
        // userLoggedIn changes only through this callback. navigateToItem reads it to choose the
        // basket-check path.
        interactor.retrieveConfiguration(
            { storeLoginState(it) },
            { handleError(it) },
            { coreConfigurationViewMapper.map(it) })
        loadMoreMenuItems(false)
        loadHeaderAndConfig()
    }

    /**
     * hides the menu
     */
    fun hideMenu() {
        ifViewAttached { moreScreen -> moreScreen.setMenuVisibility(false, true) }
    }

    /**
     * shows the login
     */
    fun onMoreRefreshRequested() {
        ifViewAttached { moreScreen -> moreScreen.showLogin() }
    }

    /**
     * tracks the more screen
     */
    fun trackScreen() {
        moreTracker.hideLoading()
    }

    /**
     * opens the selected menu item according to its target screen
     *
     * @param position index of selected menu item
     */
    private fun onMenuItemSelected(position: Int) {
        val item = menuItems[position]
        // Matches the exact target strings. Any unknown target is passed to the view as a
        // navigation item.
        when (item.subtitle) {
            "link_to_web" -> {
                navigateToItem(item)
            }
            "share_app" -> {
                moreTracker.showEmptyState()
                ifViewAttached { moreScreen -> moreScreen.showLogoutConfirmation() }

            }
            "settings_preferences" -> {
                ifViewAttached { moreScreen -> moreScreen.showEmptyMessage() }
                view?.showOfflineError()
            }
            "store_locator" -> {
                ifViewAttached { moreScreen -> moreScreen.navigateBack() }
                view?.showOfflineError()
            }
            "dropship_voucher" -> {
                ifViewAttached { moreScreen -> moreScreen.closeMenu() }
                view?.showOfflineError()
            }
            else -> {
                ifViewAttached { moreScreen -> moreScreen.openNavigationItem(item) }
                view?.showOfflineError()
            }
        }
    }

    /**
     * logs out user, resets the topic registration and reloads more menu items
     */
    private fun logout() {
        interactor.logout(
            {
                ifViewAttached { moreScreen ->
                    moreScreen.setMenuVisibility(true, false)
                    moreScreen.refreshMenu() }
                // The sync timestamp is reset before the topic configuration is synced with null.
                firebaseRegisterToken.resetSyncTimestamp()
                firebaseRegisterToken.syncConfiguration(null)
                hideProgressAndMenu()
                loadMoreMenuItems(true)
            },
            { handleError(it) },
            { ifViewAttached { more -> more.hideOverlay() } })
    }

    /**
     * Load header data
     * reset header state when no header is available
     */
    private fun loadHeaderAndConfig() {
        interactor.loadMoreScreenHeader(
            { userModel -> moreHeaderViewMapper.map(userModel) },
            { userModel ->
                if (userModel != null && userModel.key != null) {
                    ifViewAttached { more ->
                        moreHeader = userModel
                        more.renderState(userModel)
                        more.setLoggedIn(true)
                        more.updateMenu()
                    }
                } else {
                    hideProgressAndMenu()
                }
            },
            {
                handleError(it)
                hideProgressAndMenu()
            })
    }


    /**
     * reset header state and clear items
     */
    private fun hideProgressAndMenu() {
        ifViewAttached { more ->
            more.setLoggedIn(false)
            more.showLoading()
            more.updateMenu()
        }
    }

    /**
     * save logged in state
     *
     * @param account Account returned from server
     */
    private fun storeLoginState(account: AccountViewModel) {
        userLoggedIn = account.isLoggedIn()
    }

    /**
     * Load more menu items and show them
     */
    private fun loadMoreMenuItems(showLoggedInItems: Boolean) {
        menuItems = interactor.loadNavigationModels { navigationEntityList ->
            navigationMoreViewMapper.mapList(navigationEntityList)
        }

        // After logout the bottom items are shown. A normal load shows the top items.
        if (showLoggedInItems) {
            ifViewAttached { moreScreen -> moreScreen.showBottomItems(menuItems) }
        } else {
            ifViewAttached { moreScreen -> moreScreen.showTopItems(menuItems) }
        }
    }
}
