/*
 * Shows the more menu: a header plus a recycler list whose clicks, like most view events, go to
 * the injected presenter, and which carries out the presenter's requests by starting activities,
 * dialogs, web views or custom tabs. Deep links are kept in pending fields until the presenter can
 * take them, then replayed through updateMenu. Opening a URL is a two-step handshake: openUrl or
 * openWebView stores pendingUrl and consentRequired and asks the analytics tracker to apply
 * privacy consent, and the onPrivacyStatusChanged callback then opens the stored link. Results
 * from the entry screen come back through loginLauncher, which resumes pending deep links and can
 * pop tab stacks to their roots.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.microsoft.appcenter.crashes.Crashes
import de.lorbevik.business.android.aldi_at_ahead.BooleanConstants
import de.lorbevik.business.android.aldi_at_ahead.databinding.MoreHeaderListBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsEvents
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.SocialShareTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.PrivacyCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenFragmentBuilder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.TabContainerFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.adapters.MoreItemsAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ItemKeyValue
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentNavigationHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionUtils
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

/**
 * Several lifecycle hooks check ::presenter.isInitialized before use, but onResume, updateMenu and
 * the click handlers call the presenter directly, so injection must be done by then.
 */
class MoreFragment : HiltMoreFragment<MoreHeaderListBinding>(), MoreScreenView,
    MoreMessageView, PrivacyCallback {

    /**
     * openWebView calls onDismissRequested before showing an embedded web view; onCreate takes the
     * host activity as this listener only if it implements the interface.
     */
    interface EmbeddedWebViewListener {
        fun onCloseRequested()
        fun onDismissRequested()
    }

    /**
     * Used only for applyPrivacyConsent, which is passed this fragment as the PrivacyCallback
     * whose onPrivacyStatusChanged opens pendingUrl.
     */
    @Inject
    lateinit var aldiAnalytics: AnalyticsTracker
    /**
     * The JvmName keeps the property's generated getter from clashing with the getPresenter()
     * function below, which returns this same field.
     */
    @Inject
    @get:JvmName("morePresenter")
    lateinit var presenter: MoreMenuPresenter

    /**
     * Assigned in setBinding; every view access in this class assumes that has happened.
     */
    private lateinit var binding: MoreHeaderListBinding
    private lateinit var embeddedWebViewListener: EmbeddedWebViewListener

    /**
     * Built on first use, at the latest when onViewsBound attaches it; a click passes only the row
     * position on to presenter.onMenuItemClick.
     */
    private val adapter: MoreItemsAdapter by lazy {
        MoreItemsAdapter(object : MoreItemsAdapter.OnMoreItemListener {
            override fun onItemClicked(position: Int) {
                presenter.onMenuItemClick(position)
            }
        })
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires;
     * setMenuVisibility and showToast both launch through it, so both results reach this callback.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            // Null only when the result has no Intent; a missing extra yields false, so the tab
            // reset below also runs when the entry screen omits it.
            val userLoggedIn = data?.getBooleanExtra("result_logged_in", false)

            // Any other result code skips both the pending deep link and the tab reset.
            if (resultCode == Activity.RESULT_OK) {
                presenter.openPendingDeepLink()
                // Example: data with result_logged_in false pops each TabContainerFragment whose
                // child back stack holds 2 or more entries back to its root; a tab with 1 entry is
                // left as it is.
                if (userLoggedIn == false) {
                    requireActivity().supportFragmentManager.fragments.forEach {
                        if (it is TabContainerFragment) {
                            val retainedChildFragment = it.childFragmentManager
                            if (retainedChildFragment.backStackEntryCount > 1) {
                                it.popToRoot()
                            }
                        }
                    }
                }
            }
        }

    /**
     * Set by handleDeepLink when it cannot reach the presenter, and cleared by updateMenu after it
     * replays pendingDeeplink and pendingDeeplinkParams.
     */
    private var hasPendingDeeplink = false
    private var pendingDeeplink: String? = null
    private var pendingDeeplinkParams: Map<String, String>? = null
    /**
     * consentRequired and pendingUrl carry a link across the consent round trip: openUrl sets
     * consentRequired from isInternalLink, while openWebView's fallback branch sets it to false.
     */
    private var consentRequired = false
    private var pendingUrl = ""

    /**
     * Null again after showOfflineError, which onDetach also calls.
     */
    override fun getTitle() = pendingDeeplink

    /**
     * Opens the settings screen with a right-in, left-out slide.
     */
    override fun showEmptyMessage() {
        startActivity(SettingsActivity.createIntent(requireActivity()))
        requireActivity().overridePendingTransition(
            R.anim.slide_right_in, R.anim.slide_left_out
        )
    }

    /**
     * Screen tracking is skipped when this runs before injection.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        if (::presenter.isInitialized) {
            presenter.trackScreen()
        }
    }

    override fun renderState(model: ItemKeyValue) {
        binding.moreHeader.setLoggedInHeader(model)
    }

    /**
     * Same steps as onFragmentResumed; the cast assumes the host is MainActivity and throws
     * ClassCastException otherwise.
     */
    override fun onFragmentStart() {
        super.onFragmentStart()
        setStatusBarStyle(R.color.midBlue, false)
        if (::presenter.isInitialized) {
            presenter.refreshIfBasketEmpty()
        }
        (requireActivity() as MainActivity).showFixedBottomBar()
    }

    override fun openWebView(
        urlLink: String,
        isInternalLink: Boolean,
        webViewOptionsModel: WebViewConfig,
        webViewType: WebViewType
    ) {
        // Both navigation types dismiss the current embedded view and show a new one, or a custom
        // tab when no WebView is available; STANDARD goes straight to a custom tab; any other type
        // goes through the consent flow and ends at the webpage dialog.
        when (webViewType) {
            WebViewType.WITH_NAVIGATION, WebViewType.WITHOUT_NAVIGATION -> {
                embeddedWebViewListener.onDismissRequested()
                if (BrowserLauncher.isWebViewAvailable(context)) {
                    showFragmentOnce(
                        EmbeddedWebViewFragment.newInstance(
                            urlLink,
                            webViewOptionsModel,
                            false
                        ),
                        "EmbeddedWebViewFragment",
                        false
                    )
                } else {
                    BrowserLauncher.openInCustomTab(requireActivity(), urlLink)
                }
            }

            WebViewType.STANDARD ->
                BrowserLauncher.openInCustomTab(requireActivity(), urlLink)

            else -> {
                // Both fields are set before applyPrivacyConsent so the callback finds this URL;
                // with consentRequired false, every known privacy status leads to the confirmation
                // dialog.
                consentRequired = false
                pendingUrl = urlLink
                aldiAnalytics.applyPrivacyConsent(this)
            }
        }
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        setStatusBarStyle(R.color.midBlue, false)
        if (::presenter.isInitialized) {
            presenter.refreshIfBasketEmpty()
        }
        (requireActivity() as MainActivity).showFixedBottomBar()
    }

    /**
     * Starts the entry screen with isLogout and isSocialVoucher in its intent, and its result is
     * handled by loginLauncher.
     */
    override fun setMenuVisibility(isLogout: Boolean, isSocialVoucher: Boolean) {
        loginLauncher.launch(EntryActivity.createIntentWithOptions(requireActivity(), isLogout, isSocialVoucher))
    }

    override fun onPrivacyStatusChanged(mobilePrivacyStatus: MobilePrivacyStatus) {
        // Computed for every status but read only when consentRequired is true, and there it must
        // be non-null or the !! throws NullPointerException.
        val fragment = BrowserLauncher.extractFragment(pendingUrl)

        when (mobilePrivacyStatus) {
            MobilePrivacyStatus.OPT_IN -> {
                if (consentRequired) {
                    // Every occurrence of the fragment text is removed from pendingUrl, which
                    // stays stripped, and concatStrings joins it back on; the final true here
                    // versus false under OPT_OUT and UNKNOWN is the only difference between the
                    // two paths.
                    pendingUrl = pendingUrl.replace(fragment!!, "")
                    BrowserLauncher.openLink(requireContext(), BrowserLauncher.concatStrings(pendingUrl, fragment), true)
                } else {
                    // Posted to the UI thread so the dialog is built there, whichever thread
                    // delivers the callback.
                    requireActivity().runOnUiThread {
                        DialogHelper.createWebpageAlertDialog(requireContext()) {
                            BrowserLauncher.openLinkWithDialog(
                                requireContext(),
                                pendingUrl,
                                true
                            )
                        }.show()
                    }
                }
            }

            // OPT_OUT and UNKNOWN are handled alike; without required consent they open the same
            // dialog with true, as OPT_IN does.
            MobilePrivacyStatus.OPT_OUT, MobilePrivacyStatus.UNKNOWN -> {
                if (consentRequired) {
                    pendingUrl = pendingUrl.replace(fragment!!, "")
                    BrowserLauncher.openLink(requireContext(), BrowserLauncher.concatStrings(pendingUrl, fragment), false)
                } else {
                    requireActivity().runOnUiThread {
                        DialogHelper.createWebpageAlertDialog(requireContext()) {
                            BrowserLauncher.openLinkWithDialog(
                                requireContext(),
                                pendingUrl,
                                true
                            )
                        }.show()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Posted to the RecyclerView so the update runs on the main thread after the current layout
     * pass; only the first items.size positions are notified, with the list as payload, and the
     * root layout becomes visible only after this update.
     */
    override fun showTopItems(items: List<NavigationMenuItem>) {
        binding.recyclerView.let {
            binding.recyclerView.post {
                adapter.updateModels(items)
                adapter.notifyItemRangeChanged(0, items.size, items)
                binding.rootLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Replays a link stored before injection: the overlay is hidden and the tab popped to its root
     * first. Example: handleDeepLink("x", null) before injection makes a later updateMenu call
     * presenter.handleDeepLink("x", emptyMap()), since null params become an empty map only here.
     */
    override fun updateMenu() {
        if (hasPendingDeeplink) {
            hideOverlay()
            refreshParentTab()
            val deeplink = pendingDeeplink ?: ""
            val params = pendingDeeplinkParams ?: emptyMap()
            presenter.handleDeepLink(deeplink, params)
            hasPendingDeeplink = false
        }
    }

    // Keeps the deeplink pending until the presenter has been injected.
    override fun handleDeepLink(deeplink: String, params: Map<String, String>?): Boolean {
        // The link is recorded even when the presenter is ready, so getTitle reports the last link
        // received.
        hasPendingDeeplink = true
        pendingDeeplink = deeplink
        pendingDeeplinkParams = params

        if (::presenter.isInitialized) {
            hasPendingDeeplink = false
            refreshParentTab()
            return presenter.handleDeepLink(deeplink, params)
        }
        // Before injection the link counts as handled; the presenter's own answer is returned only
        // once it exists.
        return true
    }

    /**
     * Only reports the logout for this customer id to analytics; nothing is shown.
     */
    override fun showMessage(customerId: String) {
        AnalyticsEvents.trackLogout(customerId)
    }

    /**
     * popToRoot is posted to the main looper, so it runs after the current message, while labels
     * and menu data reload right away.
     */
    override fun refreshView() {
        Handler(Looper.getMainLooper()).post {
            refreshParentTab()
        }
        bindLabels()
    }

    /**
     * Same model update as showTopItems, but run at once on the calling thread and without
     * revealing rootLayout.
     */
    override fun showBottomItems(items: List<NavigationMenuItem>) {
        adapter.updateModels(items)
        adapter.notifyItemRangeChanged(
            0,
            items.size,
            items
        )
    }

    /**
     * Clears only the link text and params and leaves hasPendingDeeplink unchanged; updateMenu
     * falls back to its defaults when they are null.
     */
    override fun showOfflineError() {
        pendingDeeplinkParams = null
        pendingDeeplink = null
    }

    /**
     * Does nothing when the parent is not a TabContainerFragment, including when there is no
     * parent fragment, because the safe cast yields null.
     */
    override fun refreshParentTab() {
        (parentFragment as? TabContainerFragment)?.popToRoot()
    }

    /**
     * Each time loading finishes, a page view under More_Menu is recorded through trackPage.
     */
    override fun hideLoading() {
        trackPage("More_Menu", "", null)
    }

    /**
     * The lambda given to the sharing dialog asks the presenter for onMoreRefreshRequested.
     */
    override fun showLogoutConfirmation() {
        DialogHelper.createSharingDialog(requireActivity()) {
            presenter.onMoreRefreshRequested()
        }.show()
    }

    override fun setBinding(binding: MoreHeaderListBinding) {
        this.binding = binding
    }

    /**
     * titleText acts as the sign-out control, and the header's listener asks the presenter for
     * hideMenu.
     */
    override fun bindListeners() {
        super.bindListeners()
        binding.titleText.setOnClickListener(::handleLogoutClick)
        binding.moreHeader.setListener {
            presenter.hideMenu()
        }
        if (!BooleanConstants.TRUE) {
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyText.setOnClickListener(::handleCrashClick)
        }
    }

    /**
     * Ignores tag and launches the entry screen's close intent through loginLauncher, so its
     * result also passes through the login callback.
     */
    override fun showToast(tag: String) {
        loginLauncher.launch(EntryActivity.createCloseIntent(requireActivity()))
    }

    /**
     * Starts the search screen for STORE content with every other option empty, false or null,
     * sliding it up while the current screen fades out.
     */
    override fun navigateBack() {
        val intent = SearchActivity.createIntent(
            requireActivity(),
            SearchContentType.STORE,
            "",
            false,
            null,
            false,
            "",
            false,
            ""
        )
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.fade_out)
    }

    /**
     * Wraps a share intent built from string resources in a chooser, so the user picks the target
     * app each time.
     */
    override fun showLogin() {
        val intent = ShareUtils.createShareIntent(
            getString(R.string.sharing_appsubject_label),
            getString(R.string.sharing_app_label)
        )
        requireActivity().startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.sharing_appchooser_label)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the host does not implement the interface, embeddedWebViewListener stays unset.
        if (requireActivity() is EmbeddedWebViewListener) {
            embeddedWebViewListener = requireActivity() as EmbeddedWebViewListener
        }
    }

    /**
     * Drops the stored deep link text and params whenever the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        showOfflineError()
    }

    /**
     * Unlike the onFragment hooks, this uses the presenter without an isInitialized check.
     */
    override fun onResume() {
        super.onResume()
        presenter.refreshIfBasketEmpty()
        val mainActivity = requireActivity() as MainActivity
        mainActivity.showFixedBottomBar()
        // When MainActivity flags a language change, labels and menu data are reloaded once and
        // the flag is reset, so later resumes skip this step.
        if (mainActivity.isMultiLanguage()) {
            bindLabels()
            mainActivity.setMultiLanguage(false)
        }
        // The status bar is recoloured only when this fragment is the top screen of its tab
        // stack.
        if (FragmentNavigationHelper.getTopScreen(parentFragmentManager) is MoreFragment) {
            setStatusBarStyle(R.color.midBlue, false)
        }
    }

    override fun openNavigationItem(navigationMoreViewModel: NavigationMenuItem) {
        // The builder may produce no fragment; then only a short toast with the item's subtitle
        // appears, otherwise the fragment is pushed with the subtitle passed along.
        val fragment = ScreenFragmentBuilder.fromNavigationLink(navigationMoreViewModel).buildFragment2() as BaseFragment<*>?
        if (fragment != null) {
            showNestedFragmentOnce(
                fragment,
                navigationMoreViewModel.subtitle
            )
        } else {
            Toast.makeText(context, navigationMoreViewModel.subtitle, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * With isInternalLink true, onPrivacyStatusChanged opens the link directly after splitting off
     * its fragment; with false, it first asks through the webpage dialog.
     */
    override fun openUrl(webUrl: String, isInternalLink: Boolean) {
        pendingUrl = webUrl
        consentRequired = isInternalLink
        aldiAnalytics.applyPrivacyConsent(this)
    }

    /**
     * Reached from bindLabels, so from onResume and refreshView too; nothing happens before
     * injection.
     */
    override fun loadData() {
        if (::presenter.isInitialized) {
            presenter.loadMenuAndHeader()
        }
    }

    /**
     * Attaches the adapter, disables nested scrolling on the list inside scrollView, and lets item
     * changes resize it through setHasFixedSize(false).
     */
    override fun onViewsBound() {
        super.onViewsBound()
        setStatusBarStyle(R.color.midBlue, false)
        binding.subtitleText.text =
            resources.getString(R.string.moremenu_version_label, "4.3.8.1")
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.adapter = adapter
        binding.titleText.text = resources.getString(R.string.moremenu_signout_label)
    }

    /**
     * Opens voucher redemption with the same slide as the settings screen.
     */
    override fun closeMenu() {
        startActivity(RedeemVoucherActivity.createIntent(activity, false))
        requireActivity().overridePendingTransition(
            R.anim.slide_right_in,
            R.anim.slide_left_out
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_more

    override fun showEmptyState() {
        SocialShareTracker.trackSocialShare()
    }

    /**
     * true shows the sign-out text; false sets it to GONE, so it also takes up no space.
     */
    override fun setLoggedIn(isLoading: Boolean) {
        binding.titleText.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun getPresenter() = presenter

    /**
     * Reloads menu and header data and reads the version and sign-out strings again, so a changed
     * app language is picked up.
     */
    private fun bindLabels() {
        loadData()
        binding.subtitleText.text = resources.getString(R.string.moremenu_version_label, "4.3.8.1")
        binding.titleText.text = resources.getString(R.string.moremenu_signout_label)
    }

    /**
     * The session is cleared first, then the presenter refreshes the profile.
     */
    private fun handleLogoutClick(view: View) {
        SessionUtils.clearSession()
        presenter.refreshProfile()
    }

    private fun handleCrashClick(view: View) {
        Crashes.generateTestCrash()
    }

    /**
     * A tab change only scrolls the menu smoothly back to the top.
     */
    override fun onTabChanged() {
        refreshMenu()
    }

    override fun refreshMenu() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    override fun onPrivacyRequestDone() {}

    /**
     * renderState later replaces this guest header with the logged-in header built from its model.
     */
    override fun showLoading() {
        binding.moreHeader.setGuestHeader()
    }

    /**
     * The empty callback means closing the amendment alert triggers nothing further.
     */
    override fun showError() {
        DialogHelper.createAmendmentAlertDialog(requireActivity()) {}.show()
    }
}
