/*
 * Hosts the tabbed main screen. The presenter supplies tab models, and each model is turned into a
 * landing fragment that a tab navigator manages. Bottom-bar taps, the search button and incoming
 * links go to the presenter, which calls back into view methods such as setTabSelected, openScreen
 * and handleDeepLink. The tab navigator exists only after showNavigationItems has run, so most
 * methods check that it is initialized and do nothing before then. Bottom-bar visibility is
 * tracked by a mode field and a hidden flag. The offline and online banners share one binding and
 * one main-thread handler, and the offline flag decides which banner may appear.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.data.entity.DeviceConfig
import de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement.ErrorListener
import de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement.utils.ErrorReporter
import de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement.utils.FileLogger
import de.lorbevik.business.android.aldi_at_ahead.data.utils.LogoutListener
import de.lorbevik.business.android.aldi_at_ahead.data.utils.SessionCleanupManager
import de.lorbevik.business.android.aldi_at_ahead.databinding.ActivityNewMainBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.deeplinking.DeepLink
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType as ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.behaviors.HideBottomViewOnScrollBehavior
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.StyledText
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.ObservableToggleItem
import de.lorbevik.business.android.aldi_at_ahead.utils.AppInfoUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.bazaarvoice.BazaarVoiceInitializer
import de.lorbevik.business.android.aldi_de.R
import dev.b3nedikt.restring.Restring
import javax.inject.Inject

/**
 * Besides being the main view, it listens for bottom-nav, error-reporter, embedded web view and
 * logout events. It registers itself as the error and logout listener in onCreate and releases
 * those registrations in onDestroy only while it still holds them.
 */
class MainActivity : MainActivityBase<MainPresenter>(), MainView, LandingFragment.BottomNavListener,
    ErrorListener, MoreFragment.EmbeddedWebViewListener, LogoutListener {

    companion object {
        /**
         * Bundle key for the selected tab index. onSaveInstanceState writes it and onCreate reads
         * it back after recreation.
         */
        private const val STATE_SELECTED_TAB = "selectedTab"
    }

    private lateinit var binding: ActivityNewMainBinding
    /**
     * Created in showNavigationItems. Until then every access must be guarded with isInitialized,
     * or a lateinit exception is thrown.
     */
    private lateinit var tabsAdapter: TabNavigator
    /**
     * Attached to the bottom bar's layout params in setupBottomBarBehavior, then driven through
     * show, hide and setScrollLocked.
     */
    private val bottomViewBehavior = HideBottomViewOnScrollBehavior()
    /**
     * Index-aligned with the models passed to showNavigationItems. openScreen, tryNavigateToScreen
     * and tryNavigateToTab index into it directly once it is non-empty, so an index past its size
     * throws.
     */
    private var tabFragments = emptyList<LandingFragment>()
    private lateinit var offlineOnlineBanner: ViewModelBinding
    /**
     * Bound to the main looper, so the delayed banner hide runs on the UI thread.
     * showNoInternetBanner clears its pending callbacks.
     */
    private val bannerHandler = Handler(Looper.getMainLooper())
    /**
     * Null until a mode is set. setTabBadge reshows the bar only when a mode is known and it is
     * not NO_BOTTOM_BAR.
     */
    private var bottomViewBehaviour: ScreenFragmentBuilder.AppBarMode? = null
    private var bottomBarHidden: Boolean = false
    /**
     * Set on every onDeepLink and cleared in onStop.
     */
    private var lastDeeplink: String? = null
    /**
     * In getResources, useBaseResources takes priority over useActivityResources.
     */
    private var useBaseResources: Boolean = false
    private var useActivityResources: Boolean = false
    private val appSettings: SessionCleanupManager = SessionCleanupManager.getInstance()
    private var offline: Boolean = false
    private var launchIntent: Intent? = null
    /**
     * Raised when a language-change intent arrives in onNewIntent. It is read and reset through
     * isMultiLanguage and setMultiLanguage.
     */
    private var multiLanguageChange: Boolean = false

    @Inject
    lateinit var mainPresenter: MainPresenter

    private lateinit var errorRequestUtil: FileLogger
    /**
     * Empty until onCreate reads it. onResume rereads it if it is still empty, and
     * refreshConfigIfEmpty passes it to the presenter.
     */
    private var configFileName = ""

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. The callback only forwards the result to onSearchResult.
     */
    private val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onSearchResult(result)
        }

    // region Lifecycle

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A fresh start has no bundle, so tab 0 is selected. After recreation the saved index is
        // handed to the presenter.
        val savedTab = bundle?.getInt(STATE_SELECTED_TAB) ?: 0
        mainPresenter.setSelectedTab(savedTab)
        // From here on, getResources returns the activity's own resources unless a dismiss request
        // has set useBaseResources.
        useActivityResources = true

        launchIntent = intent
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_main)
        offlineOnlineBanner = binding.includedToolbar
        // The error and logout listeners are set before the launch intent is handled, so this
        // screen is already registered when handleIntent runs.
        ErrorReporter.getInstance().setListener(this)
        appSettings.setLogoutListener(this)

        setupBottomBarBehavior()
        setupListeners()
        setSearchButtonAccessibility()

        handleIntent(intent)
        // A start from a link gets the first load too, so the tabs' badges follow the basket and the list.
        if (intent?.data != null) onSessionHandled()
        // Creates the file logger that showNoInternet and showToast write to.
        createErrorRequestUtil()
        configFileName = AppInfoUtils.getCountryConfigFileName(this)
        BrowserLauncher.initCustomTabs(this)
        // Asks for the notification permission only when the helper reports it is needed. The
        // request code is passed as given.
        requestNotificationPermission()

        // The consent UI is set up only when the consent SDK says its banner should show.
        if (ConsentManager.getSdk(applicationContext).shouldShowBanner()) {
            ConsentManager
                .getSdk(applicationContext)
                .setupUI(this, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the receivers registered through the consent manager, using the base context.
        ConsentManager.getInstance(applicationContext).unregisterReceivers(baseContext)
        // A main screen started with a cleared task registers before this one is destroyed, so
        // only listeners that are still this screen are released.
        if (ErrorReporter.getInstance().getListener() === this) ErrorReporter.getInstance().setListener(null)
        if (appSettings.getLogoutListener() === this) appSettings.setLogoutListener(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The extra must be present and true. A missing or false extra leaves the tabs untouched.
        val isMultiLanguage = intent.hasExtra("isMultiLanguage") &&
                intent.getBooleanExtra("isMultiLanguage", false)

        if (isMultiLanguage) {
            mainPresenter.onLanguageChanged()
            multiLanguageChange = true
            // Pops each tab's stack back to its root. If the tabs were never shown, only the
            // first-tab reset below runs.
            if (::tabsAdapter.isInitialized) {
                tabsAdapter.popTabToRoot(0)
                tabsAdapter.popTabToRoot(1)
                tabsAdapter.popTabToRoot(3)
                tabsAdapter.popTabToRoot(2)
            }
            // Restores tab 0 with fragment notification and tells the presenter, so the view and
            // the presenter agree on the selection.
            resetToFirstTab()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::tabsAdapter.isInitialized) {
            // Notify-on-switch is true while paused and set back to false in onResume.
            tabsAdapter.setNotifyOnSwitch(true)
        }
    }

    override fun onResume() {
        super.onResume()
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.setNotifyOnSwitch(false)
        }

        // Rereads the config name if onCreate left it empty, before refreshConfigIfEmpty uses it.
        if (TextUtils.isEmpty(configFileName)) {
            configFileName = AppInfoUtils.getCountryConfigFileName(this)
        }

        refreshConfigIfEmpty()

        // Initializes the consent manager and sets this activity as its callback on every resume,
        // not just once.
        ConsentManager
            .getInstance(applicationContext)
            .initialize(applicationContext)
        ConsentManager
            .getInstance(applicationContext)
            .setCallback(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the presenter's current tab index before the superclass stores view state.
        // onCreate reads it back under STATE_SELECTED_TAB.
        outState.putInt(STATE_SELECTED_TAB, mainPresenter.refreshSelectedTabIndex())
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Tabs are requested on every start. setRefreshing(false) then does nothing until the
        // navigator exists.
        mainPresenter.loadTabs()
        setRefreshing(false)
    }

    override fun onStop() {
        super.onStop()
        // Clearing on stop means a link recorded while visible is not kept across a stop.
        lastDeeplink = null
    }

    // endregion

    // region Setup

    private fun setupBottomBarBehavior() {
        (binding.rootLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            bottomViewBehavior
        bottomViewBehavior.setBottomView(binding.divider)
    }

    private fun setupListeners() {
        WindowUtils.setClickAction(binding.fab) { onSearchButtonClick() }
        binding.navigationBar.setListener { index -> onTabSelected(index) }
    }

    private fun setSearchButtonAccessibility() {
        AccessibilityUtils.setDescriptionRes(binding.fab, R.string.accessibility_mainsearch_button)
    }

    // endregion

    // region Tabs & Fragments

    override fun showNavigationItems(navigationTabViewModels: List<ObservableToggleItem>) {
        // Binds the models to the bar, builds one landing fragment per model, then creates a new
        // navigator over them. A second call therefore rebuilds every tab. The bar is shown and
        // scroll-locked until setBottomNavMode changes it.
        binding.navigationBar.bindModels(navigationTabViewModels)
        tabFragments = mapTabsToFragments(navigationTabViewModels)
        tabsAdapter = TabNavigator(supportFragmentManager, tabFragments, binding.fragmentContainer.id)
        bottomViewBehavior.show(binding.rootLayout)
        bottomViewBehavior.setScrollLocked(true)
    }

    override fun updateNavigationItems(navigationTabViewModels: List<ObservableToggleItem>) {
        // Rebinds only the bar. The fragments and the navigator are left as they are.
        binding.navigationBar.bindModels(navigationTabViewModels)
    }

    /**
     * Each model becomes a builder marked as not shown in the more menu, then a built fragment,
     * then a LandingFragment wrapping it. The order of the models is kept, so list index equals
     * tab index.
     */
    private fun mapTabsToFragments(tabs: List<ObservableToggleItem>): List<LandingFragment> = tabs
        .map { ScreenFragmentBuilder.fromKeyOrLinkItem(it).setShownInMoreMenu(false) }
        .map(ScreenFragmentBuilder::buildFragment2)
        .map { LandingFragment().apply { landingFragment = it } }

    override fun setTabBadge(tabIndex: Int, count: Int) {
        binding.navigationBar.setTabCounter(tabIndex, count)
        // A badge change brings the bar back unless the current mode hides it. With no mode set
        // yet, visibility is left alone.
        if (bottomViewBehaviour != null && bottomViewBehaviour != ScreenFragmentBuilder.AppBarMode.NO_BOTTOM_BAR) {
            bottomBarHidden = false
            bottomViewBehavior.show(binding.rootLayout)
        }
    }

    override fun setTabSelected(index: Int, notifyFragment: Boolean) {
        if (::tabsAdapter.isInitialized) {
            // showTab also receives this activity, unlike restoreTab, which selectTabAt uses.
            tabsAdapter.showTab(index, notifyFragment, this)
        }
    }

    fun selectTabAt(index: Int, notifyFragment: Boolean) {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.restoreTab(index, notifyFragment)
        }
    }

    override fun selectTab(index: Int) {
        // The index is not read. Once the presenter is ready, search opens for the current tab's
        // screen type.
        mainPresenter.runWhenReady { notifyTopFragment() }
    }

    private fun notifyTopFragment() {
        val contentType = tabsAdapter.currentScreenType
        // Empty strings and false flags open search for the screen type alone, with no term,
        // product or automatic action.
        openSearch(contentType, "", false, "", false, "", false)
    }

    override fun resetToHome() {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.applyTabFlagToAll()
        }
    }

    private fun resetToFirstTab() {
        selectTabAt(0, true)
        mainPresenter.updateTabSelection(0)
    }

    // endregion

    // region Fragment Loading

    override fun onSessionHandled() {
        // The isInitialized check avoids a lateinit exception if this runs before the presenter
        // has been injected.
        super.onSessionHandled()
        if (::mainPresenter.isInitialized) {
            mainPresenter.loadScreen()
            mainPresenter.loadHomeView()
        }
    }

    override fun onLoadComplete() {
        if (::tabsAdapter.isInitialized) {
            // LandingFragment is tested first because that branch must win. A fragment of neither
            // type is ignored.
            val fragment = tabsAdapter.currentFragment
            when (fragment) {
                is LandingFragment -> fragment.refreshMyList()
                is BaseFragment<*> -> fragment.onLoadComplete()
            }
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        if (::tabsAdapter.isInitialized) {
            // Passes the refreshing flag straight to the navigator's tab visibility.
            tabsAdapter.notifyTabVisibility(refreshing)
        }
    }

    private fun refreshCurrentTab() {
        if (::tabsAdapter.isInitialized) {
            val fragment = tabsAdapter.currentFragment
            when (fragment) {
                is LandingFragment -> fragment.refreshLandingFragment()
                is BaseFragment<*> -> fragment.requestReload()
            }
        }
    }

    override fun openScreen(value: String, type: ContentType, siteMode: Int) {
        // siteMode is used as a tab index. With no tabs, the more-menu refresh is skipped but
        // search still opens once the presenter is ready.
        val tabFragment = if (tabFragments.isNotEmpty()) tabFragments[siteMode] else null
        val innerFragment = tabFragment?.landingFragment

        if (innerFragment is MoreFragment && innerFragment.parentFragment != null) {
            (innerFragment.parentFragment as LandingFragment?)?.refreshLandingFragment()
        }

        mainPresenter.runWhenReady { openSearchWithTransition(type, value) }
    }

    fun refreshIfNeeded() {
        // Refreshes when no tabs exist yet or tab 0 is still at its root landing fragment. If tab
        // 0 shows a pushed screen, nothing is reloaded.
        if (tabFragments.isEmpty() || tabFragments[0].isRootLandingFragment) {
            refreshHomeData()
        }
    }

    fun updateTabs() {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.refreshCurrentTab()
        }
    }

    /**
     * Returns true only when the fragment at that index is a MoreFragment that accepts the link.
     * No tabs, or another fragment type, gives false.
     */
    override fun tryNavigateToScreen(moreMenuItemIndex: Int, deeplink: String, params: Map<String, String>): Boolean {
        if (tabFragments.isNotEmpty()) {
            val fragment = tabFragments[moreMenuItemIndex].landingFragment
            if (fragment is MoreFragment) {
                return fragment.handleDeepLink(deeplink, params)
            }
        }
        return false
    }

    /**
     * Works like tryNavigateToScreen, but the fragment at the tab index must be a HomeFragment.
     */
    override fun tryNavigateToTab(tabIndex: Int, deeplink: String, params: Map<String, String>): Boolean {
        if (tabFragments.isNotEmpty()) {
            val fragment = tabFragments[tabIndex].landingFragment
            if (fragment is HomeFragment) {
                return fragment.handleDeepLink(deeplink, params)
            }
        }
        return false
    }

    // endregion

    // region Search

    private fun onSearchResult(result: ActivityResult) {
        // Cancelled or failed searches leave the current tab as it is.
        if (result.resultCode == RESULT_OK) {
            onLoadComplete()
        }
    }

    fun openSearch(
        screenTag: ContentType,
        searchTerm: String,
        autoBigEmpty: Boolean,
        productId: String,
        autoFocus: Boolean,
        productName: String,
        autoLogin: Boolean
    ) {
        // Goes through the registered launcher, so the result returns to onSearchResult.
        searchLauncher.launch(
            SearchActivity.createIntent(
                this,
                screenTag,
                searchTerm,
                autoBigEmpty,
                productId,
                autoFocus,
                productName,
                autoLogin,
                ""
            )
        )
        // The search screen slides up while this screen fades out.
        overridePendingTransition(R.anim.slide_up_in, R.anim.fade_out)
    }

    override fun openHome() {
        binding.fab.show()
        binding.scrim.visibility = View.VISIBLE
    }

    override fun clearBackStack() {
        // Opens the settings screen with a horizontal slide transition.
        startActivity(SettingsActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    fun hideFab() {
        binding.fab.hide()
        binding.scrim.visibility = View.GONE
    }

    private fun onTabSelected(index: Int) {
        mainPresenter.selectTabFromIndex(index)
    }

    private fun onSearchButtonClick() {
        mainPresenter.onViewReady()
    }

    private fun openSearchWithTransition(contentType: ContentType, query: String) {
        openSearch(contentType, query, false, "", false, "", false)
        overridePendingTransition(R.anim.slide_up_in, R.anim.fade_out)
    }

    // endregion

    // region Network Banners

    fun showOnlineBanner() {
        // Shows the banner only when tabs exist, a fragment is current and the screen was offline.
        // It clears the flag, then slides the banner away after 2000 ms through the shared
        // handler.
        if (!::tabsAdapter.isInitialized) {
            return
        }
        val fragment = tabsAdapter.currentFragment
        if (fragment == null || !isOffline) {
            return
        }

        isOffline = false
        // Read through super, so the resource flags in the getResources override are not
        // consulted.
        val greenText = super.getResources().getString(R.string.online_banner_label)
        val styledMessage = StyledText.builder(greenText)
            .setTextColor(R.color.forest_green)
            .build()
        offlineOnlineBanner.setViewModel(styledMessage)

        bannerHandler.postDelayed({ hideOnlineBanner() }, 2000)
    }

    private fun hideOnlineBanner() {
        ViewAnimations.slideDownAndHide(offlineOnlineBanner.root)
    }

    fun showNoInternetBanner() {
        if (!::tabsAdapter.isInitialized) {
            return
        }
        val fragment = tabsAdapter.currentFragment
        if (fragment == null) {
            return
        }

        val hasError = when {
            // Skips the banner when the current fragment already shows its own offline banner or
            // wraps the my-list screen. For example, a tab holding MyListFragment never gets this
            // banner.
            fragment is BaseFragment<*> -> fragment.getOfflineBanner().visibility == View.VISIBLE
            fragment is LandingFragment && fragment.landingFragment is MyListFragment -> true
            else -> false
        }

        // Only the change from online to offline shows the banner; repeated calls while offline do
        // nothing.
        if (!isOffline && !hasError) {
            isOffline = true
            // Drops a pending hide scheduled by showOnlineBanner, so it cannot slide away the
            // offline message.
            bannerHandler.removeCallbacksAndMessages(null)
            val orangeText = super.getResources().getString(R.string.no_internet_label)
            val styledMessage = StyledText.builder(orangeText)
                .setTextColor(R.color.storeDistanceGrey)
                .build()
            offlineOnlineBanner.setViewModel(styledMessage)
            ViewAnimations.showSlideUp(offlineOnlineBanner.root)
        }
    }

    // endregion

    // region Configuration & Personalization

    fun refreshHomeData() {
        // Reloads the tab configuration, then asks the presenter for a refresh.
        mainPresenter.loadTabsForConfig()
        mainPresenter.onRefreshRequest()
    }

    override fun showUpdatePrompt() {
        // From Android 11 on, sizes come from the current window metrics bounds; earlier versions
        // use display metrics. Both are in pixels and are stored in the shared DeviceConfig.
        var width: Int
        var height: Int

        if (PermissionUtils.isAndroid11OrLater()) {
            val windowMetrics = windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()
            height = windowMetrics.bounds.height()
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            width = metrics.widthPixels
            height = metrics.heightPixels
        }

        DeviceConfig.getInstance().setHeight(height)
        DeviceConfig.getInstance().setWidth(width)

        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // A device whose telephony reports no phone type is stored as "tablet". Any other phone
        // type counts as "phone".
        val deviceType = if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
            "tablet"
        } else {
            "phone"
        }
        DeviceConfig.getInstance().setDeviceType(deviceType)
    }

    private fun getDeeplinkParam(deepLink: DeepLink, paramName: String): String {
        // Takes the first parameter whose key matches exactly. A missing key yields an empty
        // string, so navigateToSearch never receives null.
        val entry = deepLink.parameters.entries.firstOrNull { it.key == paramName }
        return entry?.value ?: ""
    }

    override fun onCheckedChanged(accepted: Boolean) {
        // The reviews SDK is initialized only on acceptance. The presenter receives the flag
        // either way.
        if (accepted) {
            BazaarVoiceInitializer.getInstance().initialize(this)
        }
        mainPresenter.updateBannerFlag(accepted)
    }

    override fun onLogout() {
        refreshCurrentTab()
    }

    override fun onExpandedChanged(enabled: Boolean) {
        mainPresenter.updateOption(enabled)
    }

    // endregion

    // region Network State

    override fun showOverlay() {
        ViewAnimations.showLoader(null, binding.loader)
    }

    override fun hideOverlay() {
        ViewAnimations.hideLoader(null, binding.loader)
    }

    override fun showNoInternet() {
        // Both methods write to the file logger with the code as given. showNoInternet writes an
        // empty message and showToast writes the error text.
        errorRequestUtil.writeLog(512, "")
    }

    override fun showToast(errorMessage: String) {
        errorRequestUtil.writeLog(256, errorMessage)
    }

    // endregion

    // region Bottom Bar

    fun hideBottomBar() {
        // Hides the container and divider by visibility, unlike setBottomNavMode, which goes
        // through the scroll behavior. Setting NO_BOTTOM_BAR stops setTabBadge from showing the
        // bar again.
        bottomBarHidden = true
        bottomViewBehaviour = ScreenFragmentBuilder.AppBarMode.NO_BOTTOM_BAR
        binding.rootLayout.visibility = View.GONE
        binding.divider.visibility = View.GONE
    }

    fun showBottomBar() {
        bottomBarHidden = false
        // FIXED mode lets a later badge update keep the bar shown.
        bottomViewBehaviour = ScreenFragmentBuilder.AppBarMode.FIXED
        binding.rootLayout.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
    }

    override fun setBottomNavMode(behaviour: ScreenFragmentBuilder.AppBarMode) {
        bottomViewBehaviour = behaviour
        // NO_BOTTOM_BAR hides the bar through the behavior. Any other mode shows it and locks
        // scrolling only for FIXED, leaving it unlocked otherwise.
        if (behaviour == ScreenFragmentBuilder.AppBarMode.NO_BOTTOM_BAR) {
            bottomBarHidden = true
            bottomViewBehavior.hide(binding.rootLayout)
        } else {
            bottomBarHidden = false
            bottomViewBehavior.show(binding.rootLayout)
            bottomViewBehavior.setScrollLocked(behaviour == ScreenFragmentBuilder.AppBarMode.FIXED)
        }
    }

    fun showFixedBottomBar() {
        bottomBarHidden = false
        setBottomNavMode(ScreenFragmentBuilder.AppBarMode.FIXED)
    }

    // endregion

    // region Deep Links

    override fun onDeepLink(link: DeepLink) {
        // Recorded before branching, so every path sets lastDeeplink.
        lastDeeplink = link.path

        // Once started, the presenter takes the link and refreshes. Before that, external links go
        // through the path table, the settings path opens settings, and anything else goes to the
        // presenter's resolver.
        if (isStarted()) {
            mainPresenter.setDeepLink(link)
            mainPresenter.onRefreshRequest()
        } else if (link.isExternal) {
            handleDeepLink(link)
        } else if (link.path == NavigationTab.SETTINGSPREFERENCES.link) {
            if (::mainPresenter.isInitialized) {
                mainPresenter.refreshSelectedTab()
            }
            clearBackStack()
        } else {
            handleDeeplinkFallback(link)
        }
    }

    // endregion

    // region Resource Override

    override fun getResources(): Resources = when {
        // Compat resources are used after a dismiss request, or before onCreate sets
        // useActivityResources. Otherwise the activity's own resources are returned.
        useBaseResources -> super.getCompatResources()
        useActivityResources -> super.getResources()
        else -> super.getCompatResources()
    }

    override fun onDismissRequested() {
        useBaseResources = true
    }

    override fun onCloseRequested() {
        useBaseResources = false
    }

    // endregion

    // region Navigation / Deeplinks

    override fun handleDeeplink(deeplink: String): Boolean {
        return mainPresenter.handleDeeplink(deeplink, null)
    }

    fun handleDeeplinkFallback(deeplink: DeepLink): Boolean {
        return mainPresenter.resolveDeepLink(deeplink)
    }

    override fun handleDeepLink(dlModel: DeepLink) {
        // Store paths read the storeId parameter. Product and recipe paths read the search
        // parameter. For example, "/sl/trgovine.html" opens a store search on its storeId, and any
        // unlisted path falls back to a product search on search.
        when (dlModel.path) {
            "/hu/search.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
            "/de/suchergebnis.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
            "/de/filialen.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
            "/fr/filiales-et-heures-douverture.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
            "/it/filiali-e-orari-dapertura.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
            "/de/filialen-und-oeffnungszeiten.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
            "/it/trova-il-punto-vendita.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
            "/fr/search.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
            "/de/search.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
            "/de/suchergebnis/rezepte.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
            "/hu/search/recipe.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
            "/sl/trgovine.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
            "/it/search/recipe.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
            "/sl/iskanje/recept.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
            "/it/cerca/recipe.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
            "/fr/search/recipe.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
            "/hu/store-finder.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
            "/de/search/recipe.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
            "/sl/iskanje.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
            "/it/search.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
            "/it/cerca.html" -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
            else -> mainPresenter.navigateToSearch(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
        }
    }

    // endregion

    // region Offline

    override var isOffline: Boolean
        get() = offline
        set(offline) {
            this.offline = offline
        }

    // endregion

    // region Permissions & Utilities

    override fun getOfflineBinding(): ViewModelBinding? = null

    fun getOfflineBanner(): ViewModelBinding = offlineOnlineBanner

    override val presenter: MainPresenter
        get() = mainPresenter

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Acts only when an EditText has focus; otherwise the event passes through unchanged.
            val v = currentFocus as? EditText ?: return super.dispatchTouchEvent(event)
            val outRect = Rect()
            v.getGlobalVisibleRect(outRect)
            // Raw coordinates match the global visible rect. A tap outside the field clears its
            // focus and hides the keyboard, except for the two search text fields, which keep
            // focus.
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                if (v.id != R.id.text_search_view && v.id != com.google.android.material.R.id.search_src_text) {
                    v.clearFocus()
                    KeyboardUtils.hideKeyboardFromActivity(this, v)
                }
            }
        }

        // The event is still dispatched afterwards, so the tap reaches its target.
        return super.dispatchTouchEvent(event)
    }

    private fun requestNotificationPermission() {
        if (PermissionUtils.needsNotificationPermission(this)) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                16916
            )
        }
    }

    private fun createErrorRequestUtil() {
        // The log file lives in the app's cache directory, which the system may clear.
        val logFilePath = "${applicationContext.cacheDir.path}/ErrorRequestUtil.txt"
        errorRequestUtil = FileLogger(logFilePath)
    }

    private fun refreshConfigIfEmpty() {
        val navigationItems = DeepLinkResolver.getInstance().screens
        // Loads the config file when the resolver holds no screens. Nothing is loaded if the
        // presenter is not yet injected.
        if (::mainPresenter.isInitialized && (navigationItems == null || navigationItems.isEmpty())) {
            mainPresenter.loadConfigFile(configFileName)
        }
    }

    // endregion

    override fun onError(errorMessageReceived: String) {
        // The presenter runs one of the two actions: appending to the logged errors or showing the
        // message through showToast.
        mainPresenter.runOrOffline(
            {
                appendErrorMessage(errorMessageReceived)
            },
            {
                showErrorMessage(errorMessageReceived)
            }
        )
    }

    private fun appendErrorMessage(errorMessageReceived: String) {
        // An empty log sends the message alone. Otherwise the log and the message are joined by a
        // newline; for example, log "a" and message "b" give "a\nb".
        val readLogFile = FileLogger.readLogFile()!!

        if (readLogFile.isEmpty()) {
            mainPresenter.showErrorMessageReceived(errorMessageReceived)
        } else {
            val newLine = "\n"
            val composedMessage = StringBuilder(readLogFile)
                .append(newLine)
                .append(errorMessageReceived)
                .toString()
            mainPresenter.showErrorMessageReceived(composedMessage)
        }
    }

    override fun onBackPressed() {
        // Back finishes the activity only when the navigator exists and reports it could not
        // handle the press itself. With no navigator yet, the press is consumed without action.
        if (::tabsAdapter.isInitialized && !tabsAdapter.canHandleBack()) {
            finish()
        }
    }

    private fun showErrorMessage(errorMessageReceived: String) {
        showToast(errorMessageReceived)
    }

    private val delegateInternal: AppCompatDelegate by lazy {
        // Built lazily, once, around the superclass delegate with Restring's context wrapper, so
        // inflated views pick up Restring's strings.
        ViewPumpAppCompatDelegate(super.getDelegate(), this, Restring::wrapContext)
    }

    override fun getDelegate(): AppCompatDelegate = delegateInternal

    override fun onSessionExpired() {
        // Resets the current tab on session expiry. Nothing happens before the tabs exist.
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.resetCurrentTab()
        }
    }

    fun isMultiLanguage(): Boolean = multiLanguageChange

    /**
     * Setter for the flag raised in onNewIntent.
     */
    fun setMultiLanguage(multiLanguageChange: Boolean) {
        this.multiLanguageChange = multiLanguageChange
    }
}
