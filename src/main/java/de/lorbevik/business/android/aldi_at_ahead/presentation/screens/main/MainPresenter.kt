package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import android.os.Handler
import android.os.Looper
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageTypesResponse
import de.lorbevik.business.android.aldi_at_ahead.deeplinking.DeepLink
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DashboardInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LocalConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.configuration.NavigationListMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.ObservableToggleItem
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import timber.log.Timber
import javax.inject.Inject

/**
 * Drives the main screen: the bottom tabs from the configuration's navigation list, the selected
 * tab, the basket and my-list badges, deep links into the tabs and the error log.
 */
class MainPresenter @Inject constructor(
    view: MainView,
    interactor: DashboardInteractor,
    private val localConfigurationInteractor: LocalConfigurationInteractor,
    private val navigationListMapper: NavigationListMapper
) : BasePresenter<MainView, DashboardInteractor>(view, interactor) {

    private var tabs: List<ObservableToggleItem> = emptyList()
    private var selectedTab = 0
    private var pendingDeepLink: DeepLink? = null
    private var signedIn = false

    fun setSelectedTab(index: Int) {
        selectedTab = index
    }

    fun refreshSelectedTabIndex(): Int = selectedTab

    /**
     * Builds the tabs from the navigation list and shows the selected one.
     */
    fun loadTabs() {
        interactor.loadConfiguration({ items: List<ObservableToggleItem> ->
            tabs = items
            if (selectedTab >= items.size) {
                selectedTab = 0
            }
            markSelected(selectedTab)
            withView { view ->
                view.showNavigationItems(items)
                view.setTabSelected(selectedTab, false)
            }
            // Posted after the selected tab's transaction, so a tab that the link selects finds
            // and hides it.
            Handler(Looper.getMainLooper()).post { onRefreshRequest() }
        }, { throwable -> Timber.e(throwable) }, { details -> navigationListMapper.toNavigationItems(details) })
    }

    fun loadTabsForConfig() = loadTabs()

    /**
     * A bottom-bar tap: the tab is marked and shown.
     */
    fun selectTabFromIndex(index: Int) {
        updateTabSelection(index)
        withView { view -> view.setTabSelected(index, false) }
    }

    fun updateTabSelection(index: Int) {
        selectedTab = index
        markSelected(index)
        withView { view -> view.updateNavigationItems(tabs) }
    }

    fun refreshSelectedTab() = updateTabSelection(selectedTab)

    /**
     * The search button: the view opens search for the current tab's content.
     */
    fun onViewReady() = withView { view -> view.selectTab(selectedTab) }

    fun runWhenReady(action: Runnable) = interactor.runOnReady(action)

    /**
     * Device metrics for the tracking, once the screen has no deep link to follow.
     */
    fun loadScreen() = withView { view -> view.showUpdatePrompt() }

    /**
     * The basket and my-list counts go to the badges of their tabs.
     */
    fun loadHomeView() {
        interactor.observeBasketItemCount { count -> showBadge(NavigationTab.BASKET, count) }
        interactor.observeMyListItemCount { count -> showBadge(NavigationTab.SHOPPINGLIST, count) }
        // A sign-in or sign-out reaches the current tab, whose shopping list then reads the lists
        // of the new state; so does each later change of a signed-in user's lists (the guest's
        // items merged after the sign-in). A guest's refresh events leave the tab as it is.
        signedIn = isEnabled()
        interactor.observeRefreshEvents {
            val wasSignedIn = signedIn
            signedIn = isEnabled()
            if (wasSignedIn || signedIn) {
                withView { view -> view.onLoadComplete() }
            }
        }
    }

    fun onLanguageChanged() {
        interactor.updateLocalizableConfiguration({ loadTabs() }, { throwable -> Timber.e(throwable) })
    }

    fun loadConfigFile(fileName: String) {
        localConfigurationInteractor.loadLocalAppConfiguration(fileName, { configuration: PageTypesResponse ->
            DeepLinkResolver.getInstance().setScreens(configuration.pageTypes)
        }, { throwable -> Timber.e(throwable) })
    }

    fun setDeepLink(deepLink: DeepLink) {
        pendingDeepLink = deepLink
    }

    /**
     * Follows a deep link that arrived before the tabs were there.
     */
    fun onRefreshRequest() {
        val deepLink = pendingDeepLink ?: return
        if (tabs.isNotEmpty()) {
            pendingDeepLink = null
            resolveDeepLink(deepLink)
        }
    }

    fun resolveDeepLink(deepLink: DeepLink): Boolean {
        if (deepLink.isExternal) {
            withView { view -> view.handleDeepLink(deepLink) }
            return true
        }
        if (tabs.isEmpty()) {
            // The tabs are not loaded yet: loadTabs follows the link once they are.
            pendingDeepLink = deepLink
            return true
        }
        return handleDeeplink(deepLink.path, deepLink.parameters)
    }

    /**
     * A link to a tab selects that tab; a link to a More menu entry opens the More tab, others go
     * to the home tab.
     */
    fun handleDeeplink(deeplink: String, params: Map<String, String>?): Boolean {
        val target = NavigationTab.fromLink(deeplink)
        val index = tabs.indexOfFirst { NavigationTab.fromKeyOrLinkToScreen(it.id, it.description) == target }
        if (target != NavigationTab.NONE && index >= 0) {
            selectTabFromIndex(index)
            return true
        }
        val moreIndex = tabs.indexOfFirst { NavigationTab.fromKeyOrLinkToScreen(it.id, it.description) == NavigationTab.MORE }
        val view = view ?: return false
        // A More menu entry is followed by the More screen, which keeps the link until its tab is shown.
        if (target != NavigationTab.NONE && moreIndex >= 0 && view.tryNavigateToScreen(moreIndex, deeplink, params ?: emptyMap())) {
            selectTabFromIndex(moreIndex)
            return true
        }
        return tabs.isNotEmpty() && view.tryNavigateToTab(0, deeplink, params ?: emptyMap())
    }

    fun navigateToSearch(searchTerm: String, contentType: SearchContentType) {
        withView { view -> view.openScreen(searchTerm, contentType, selectedTab) }
    }

    /**
     * Sends the collected error log to the error service.
     */
    fun showErrorMessageReceived(message: String) {
        interactor.showErrorMessage(message, { }, { throwable -> Timber.e(throwable) })
    }

    private fun markSelected(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.isChecked = i == index }
    }

    private fun showBadge(tab: NavigationTab, count: Int) {
        val index = tabs.indexOfFirst { NavigationTab.fromKeyOrLinkToScreen(it.id, it.description) == tab }
        if (index >= 0) {
            withView { view -> view.setTabBadge(index, count) }
        }
    }
}
