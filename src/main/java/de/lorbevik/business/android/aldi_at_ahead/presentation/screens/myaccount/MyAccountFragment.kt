/*
 * An account screen that forwards taps on its bound layout to MyAccountPresenter and carries out
 * the presenter's callbacks by opening nested fragments, social-error dialogs, the entry activity
 * or an embedded web view. Each onResume sets the status bar and calls loadData, which hands the
 * build-config web view base URL to the presenter and so starts the account load. The binding
 * comes in through setBinding and must be set before bindListeners, showAccountDetails or
 * setNewsletterChecked run. The details, preferences and payment taps also call
 * embeddedWebViewListener, which onCreate assigns from the host activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount

import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig
import de.lorbevik.business.android.aldi_at_ahead.databinding.AccountBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountTitle
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig
import de.lorbevik.business.android.aldi_de.R

import javax.inject.Inject

@AndroidEntryPoint
class MyAccountFragment : HiltMyAccountFragment<AccountBinding>(), MyAccountView {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    @get:JvmName("getMyAccountPresenter")
    lateinit var presenter: MyAccountPresenter

    /**
     * Assigned in onCreate only when the host activity implements the listener, so the details,
     * preferences and payment taps depend on such a host.
     */
    lateinit var embeddedWebViewListener: MoreFragment.EmbeddedWebViewListener

    private lateinit var myAccountBinding: AccountBinding

    override fun getLayoutId(): Int = R.layout.fragment_my_account

    override fun getPresenter(): BasePresenter<*, *> = presenter

    /**
     * The presenter calls this from onChangeEmailClicked when the user is not authenticated, and
     * it opens ChangeEmailFragment under ChangeEmailTag.
     */
    override fun showLogoutDialog() {
        showNestedFragmentOnce(ChangeEmailFragment.newInstance(), ChangeEmailTag)
    }

    override fun showDeleteDialog() {
        // This is the change-email path for an authenticated user, and confirming the dialog runs
        // onDialogConfirmed, which does nothing.
        DialogHelper.createSocialEmailErrorDialog(requireActivity()) { onDialogConfirmed() }.show()
    }

    override fun showLoading() {
        // The presenter calls this from onChangePasswordClicked for an authenticated user.
        DialogHelper.createSocialPasswordErrorDialog(requireActivity()) { onDialogConfirmed() }.show()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarStyle(R.color.midBlue, true)
        // The load runs on every resume, so the account and configuration are fetched again each
        // time the screen comes back.
        loadData()
    }

    override fun loadData() {
        // setPaymentsBaseUrl stores the URL, starts loadAccountData and then calls showEmptyState,
        // so this one call starts the load and the page tracking.
        presenter.setPaymentsBaseUrl(AppBuildConfig.getInstance().getWEBVIEW_BASE_URL())
    }

    @Suppress("EmptyFunctionBlock")
    fun onDialogConfirmed() {
        //no_ops for this view
    }

    override fun showLogoutSuccess() {
        // This is the change-password path when the user is not authenticated.
        showNestedFragmentOnce(ChangePasswordFragment.newInstance(), changePasswordTag)
    }

    override fun showErrorMessage() {
        // Reached when the mapped auth label is null or blank after a details, preferences or
        // payment tap.
        startActivity(EntryActivity.createIntentWithOptions(requireActivity(), true, true))
    }

    /**
     * Used for both details and preferences, and the url is webViewBaseUrl joined with the
     * matching path, possibly formatted with the language tag.
     */
    override fun showUserName(url: String) {
        showFragmentOnce(
            EmbeddedWebViewFragment.newInstance(url, WebViewConfig(FROM_MY_ACCOUNT, "", "", false, true), true),
            EMBEDDED_WEBVIEW_TAG,
            false
        )
    }

    /**
     * The payment variant receives webViewBaseUrl plus paymentPageUrl, with no placeholder
     * formatting.
     */
    override fun showPhoneNumber(url: String) {
        showFragmentOnce(
            EmbeddedWebViewFragment.newPaymentInstance(url, WebViewConfig(FROM_MY_ACCOUNT, "", "", false, true), true, true),
            EMBEDDED_WEBVIEW_TAG,
            false
        )
    }

    override fun showEmptyState() {
        // Runs once per setPaymentsBaseUrl call, so the page is tracked on every resume, with the
        // same label passed as both names.
        trackPage(ANALYTICS_MY_ACCOUNT_TITLE_LABEL, ANALYTICS_MY_ACCOUNT_TITLE_LABEL, null)
    }

    override fun onRetryClicked() {
        // reloadAccount reruns loadAccountData, which sets LOADING and fetches auth, the profile
        // and then the configuration again.
        presenter.reloadAccount()
    }

    override fun hideProgress() {
        // Reached through presenter.onDeactivateClicked when the header is tapped.
        showNestedFragmentOnce(DeactivateAccountFragment.newInstance(), DeactivateTag)
    }

    override fun shouldShowToolbar(): Boolean = true

    override fun setupToolbar() {
        super.setupToolbar()
        setStatusBarStyle(R.color.midBlue, true)

        showToolbar(
            ButtonViewModel
                .createBuilder()
                .setText(getString(R.string.myaccount_screentitle_label))
                .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build()
        )

        // Builds a server-error banner from string resources and applies it to the screen.
        val errorBannerObject = AlertBanner.builder()
            .setHeaderText(getString(R.string.servererror_title_label))
            .setFooterText(getString(R.string.servererror_description_label))
            .setSecondaryButtonText(getString(R.string.servererror_tryagain_button))
            .build()
        applyAlertBanner(errorBannerObject)
    }

    override fun showAccountDetails(viewModel: AccountTitle) {
        myAccountBinding.setViewModel(viewModel)
    }

    override fun setNewsletterChecked(checked: Boolean) {
        // The presenter passes the configuration's newsletterChecked flag here. Because
        // loadingView is also the payment tap target, that entry is visible only when the flag is
        // true.
        myAccountBinding.loadingView.root.visibility = if (checked) View.VISIBLE else View.GONE
    }

    override fun setBinding(binding: AccountBinding) {
        myAccountBinding = binding
    }

    override fun bindListeners() {
        super.bindListeners()

        // Mapping: menuList opens details, logoutButton opens preferences, avatar opens change
        // email, emptyState opens change password, loadingView opens payment, and header opens
        // deactivate.
        myAccountBinding.menuList.root.setOnClickListener(::onDetailsTapped)
        myAccountBinding.logoutButton.root.setOnClickListener(::onPreferencesTapped)
        myAccountBinding.avatar.root.setOnClickListener(::onChangeEmailTapped)
        myAccountBinding.emptyState.root.setOnClickListener(::onChangePasswordTapped)
        myAccountBinding.loadingView.root.setOnClickListener(::onPaymentTapped)
        myAccountBinding.header.root.setOnClickListener(::onDeactivateTapped)
    }

    /**
     * The also block runs as soon as the presenter call returns, not after the auth result, so the
     * listener is asked to dismiss right away.
     */
    private fun onDetailsTapped(view: View) = presenter.onDetailsClicked().also {
        embeddedWebViewListener.onDismissRequested()
    }

    private fun onPreferencesTapped(view: View) = presenter.onPreferencesClicked().also {
        embeddedWebViewListener.onDismissRequested()
    }

    /**
     * The change-email, change-password and deactivate taps do not notify embeddedWebViewListener.
     */
    private fun onChangeEmailTapped(view: View) = presenter.onChangeEmailClicked()

    private fun onPaymentTapped(view: View) = presenter.onPaymentClicked().also {
        embeddedWebViewListener.onDismissRequested()
    }

    private fun onChangePasswordTapped(view: View) = presenter.onChangePasswordClicked()

    private fun onDeactivateTapped(view: View) = presenter.onDeactivateClicked()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type check leaves embeddedWebViewListener unassigned instead of throwing a
        // ClassCastException for other hosts.
        if (requireActivity() is MoreFragment.EmbeddedWebViewListener) {
            embeddedWebViewListener = requireActivity() as MoreFragment.EmbeddedWebViewListener
        }
    }

    companion object {
        private const val DeactivateTag = "DeactivateAccountFragment"
        private const val ChangeEmailTag = "ChangeEmailFragment"
        private const val changePasswordTag = "ChangePasswordFragment"
        private const val FROM_MY_ACCOUNT = "coming_from_my_account"
        private const val EMBEDDED_WEBVIEW_TAG = "EmbeddedWebViewFragment"
        private const val ANALYTICS_MY_ACCOUNT_TITLE_LABEL = "MY_Account"
    }
}
