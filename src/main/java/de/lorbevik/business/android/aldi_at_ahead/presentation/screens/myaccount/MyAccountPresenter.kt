/*
 * Loads auth state, the user profile and the core configuration through AuthUserInteractor, keeps
 * the results in fields, and turns account-screen taps into MyAccountView callbacks.
 * setPaymentsBaseUrl stores the base URL and calls loadAccountData, which sets LOADING, records
 * authenticated and maps the profile. A bound profile then triggers loadCoreConfiguration, which
 * fills the URL fields and the newsletter flag. The tap handlers read those fields, so URLs stay
 * empty until the configuration arrives. Details, preferences and payment taps fetch auth again
 * and open a web view only when the mapped label is not blank.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthUserInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.LoadingState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountTitle
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.account.AuthAccountMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.account.ConfigurationAccountMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.account.UserAccountMapper

import timber.log.Timber

import javax.inject.Inject

/**
 * The Presenter calls the interactor's methods. After the interactor gets the data
 * The presenter gets that data and sends it back to the view using the MVP interface [MyAccountView].
 */
class MyAccountPresenter @Inject constructor(
    view: MyAccountView,
    interactor: AuthUserInteractor,
    private val myAccountViewMapper: UserAccountMapper,
    private val authTokensViewMapper: AuthAccountMapper,
    private val coreConfigurationViewMapper: ConfigurationAccountMapper,
) : BasePresenter<MyAccountView, AuthUserInteractor>(view, interactor) {

    /**
     * This is false until the loadAuth callback sets it, so taps made before then take the
     * unauthenticated branches.
     */
    private var authenticated: Boolean = false
    private var accountViewModel: AccountTitle? = null
    /**
     * These URL fields stay empty strings until applyCoreConfig sets them, and a null value in the
     * configuration keeps the previous value.
     */
    private var paymentPageUrl: String = ""
    private var detailsUrl: String = ""
    private var preferencesUrl: String = ""
    /**
     * setPaymentsBaseUrl sets this first, and a non-null webViewBaseUrl from the later
     * configuration load replaces it.
     */
    private var webViewBaseUrl: String = ""

    /**
     * Used as the retry action when the profile load fails.
     */
    private fun showEmptyAccount() = ifViewAttached {
        it.showLoadingState(LoadingState.EMPTY)
    }

    private fun bindAccountViewModel(accountTitle: AccountTitle) {
        ifViewAttached {
            accountViewModel = accountTitle
            it.showAccountDetails(accountTitle)
            it.showLoadingState(LoadingState.CONTENT)
        }
        // This runs outside ifViewAttached, so the configuration is loaded even when the view is
        // detached.
        loadCoreConfiguration()
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable.message)
    }

    /**
     * Loads the core configuration and stores the web view URLs from it
     * for use when opening web views.
     */
    private fun loadCoreConfiguration() {
        // The arguments are the success callback, the error handler whose retry does nothing, and
        // the mapper into AccountViewModel.
        interactor.loadConfiguration(
            { core -> applyCoreConfig(core) },
            { throwable -> showError(throwable) { onConfigRetry() } },
            { coreConfigurationViewMapper.map(it) },
        )
    }

    private fun onConfigRetry() {
        // no-op
    }

    private fun applyCoreConfig(core: AccountViewModel) {
        core.webViewBaseUrl?.let { webViewBaseUrl = it }
        core.paymentPageUrl?.let { paymentPageUrl = it }
        core.detailsUrl?.let { detailsUrl = it }
        core.prefrencesUrl?.let { preferencesUrl = it }
        // Drives the payment entry's visibility in the fragment.
        ifViewAttached { it.setNewsletterChecked(core.newsletterChecked) }
    }

    /**
     * Loads the Auth User and the user profile info, and binds the profile to the View
     */
    private fun loadAccountData() {
        ifViewAttached {
            it.showLoadingState(LoadingState.LOADING)
        }

        // The auth and profile loads are started back to back, and no order between their results
        // is enforced here.
        interactor.loadAuth(
            onSuccess = { auth -> authenticated = auth.isLoggedIn },
            onError = { throwable -> Timber.e(throwable) }
        )

        interactor.loadUserProfile(
            { accountTitle -> bindAccountViewModel(accountTitle) },
            { throwable -> showError(throwable) { showEmptyAccount() } },
            { myAccountViewMapper.map(it) }
        )
    }

    fun onChangeEmailClicked() {
        if (authenticated) {
            ifViewAttached { it.showDeleteDialog() }
        } else {
            ifViewAttached { it.showLogoutDialog() }
        }
    }

    fun onDetailsClicked() = interactor.loadAuthWithTransform(
        onSuccess = {
            if (!it.label.isNullOrBlank()) {
                // When pathMatches reports "%s", detailsUrl is used as a format pattern. For
                // example, a/%s/b with tag de becomes a/de/b, which is then appended to
                // webViewBaseUrl.
                val pathHasPlaceholder = TextFormatUtils.pathMatches(detailsUrl, "%s")

                runWhenEnabled {
                    ifViewAttached {
                        it.showUserName(
                            webViewBaseUrl + if (pathHasPlaceholder)
                                java.lang.String.format(detailsUrl, interactor.getLanguageTag())
                            else
                                detailsUrl
                        )
                    }
                }
            } else {
                // A blank or null label opens EntryActivity through showErrorMessage, and no web
                // view is shown.
                ifViewAttached { it.showErrorMessage() }
            }
        },
        onError = { logError(it) },
        transformation = { authTokensViewMapper.map(it) },
        doFinally = { ifViewAttached { it.hideOverlay() } })

    fun onChangePasswordClicked() {
        // An authenticated user gets the social password dialog, and anyone else gets
        // ChangePasswordFragment.
        if (authenticated) ifViewAttached { it.showLoading() } else ifViewAttached { it.showLogoutSuccess() }
    }

    fun onPaymentClicked() = interactor.loadAuthWithTransform(
        onSuccess = {
            if (!it.label.isNullOrBlank()) {
                // The overlay shown here is removed by doFinally.
                ifViewAttached { it.showOverlay() }
                ifViewAttached {
                    // Unlike details and preferences, the payment path skips placeholder
                    // formatting and runWhenEnabled.
                    it.showPhoneNumber(webViewBaseUrl + paymentPageUrl)
                }
            } else {
                ifViewAttached { it.showErrorMessage() }
            }
        },
        onError = { logError(it) },
        transformation = { authTokensViewMapper.map(it) },
        doFinally = { ifViewAttached { it.hideOverlay() } })

    fun onPreferencesClicked() = interactor.loadAuthWithTransform(
        onSuccess = {
            if (!it.label.isNullOrBlank()) {
                // Uses the same placeholder rule as onDetailsClicked, applied to preferencesUrl.
                val pathHasPlaceholder = TextFormatUtils.pathMatches(preferencesUrl, "%s")

                runWhenEnabled {
                    ifViewAttached {
                        it.showUserName(
                            webViewBaseUrl + if (pathHasPlaceholder)
                                java.lang.String.format(preferencesUrl, interactor.getLanguageTag())
                            else
                                preferencesUrl
                        )
                    }
                }
            } else {
                ifViewAttached { it.showErrorMessage() }
            }
        },
        onError = { logError(it) },
        transformation = { authTokensViewMapper.map(it) },
        doFinally = { ifViewAttached { it.hideOverlay() } })

    fun reloadAccount() = loadAccountData()

    fun onDeactivateClicked() {
        // This leads to the fragment's hideProgress, which opens DeactivateAccountFragment.
        ifViewAttached { it.hideProgress() }
    }

    fun setPaymentsBaseUrl(paymentsBaseUrl: String) {
        // Stored before loading starts, so any tap handled afterwards joins paths onto this base
        // until the configuration overrides it.
        webViewBaseUrl = paymentsBaseUrl
        loadAccountData()
        ifViewAttached { it.showEmptyState() }
    }
}
