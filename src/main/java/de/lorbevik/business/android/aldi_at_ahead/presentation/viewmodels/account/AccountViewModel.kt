package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity

/**
 * Account settings taken from the app configuration: the web view base URL and the account page
 * URLs opened in embedded web views, the checkout URLs, the newsletter switch, the rate-app
 * settings and the sign-in URL. The arguments are positional, in the order
 * ConfigurationAccountMapper passes them.
 */
class AccountViewModel(
    val webViewBaseUrl: String?,
    val paymentPageUrl: String?,
    val detailsUrl: String?,
    val prefrencesUrl: String?,
    val checkoutGuestUrl: String?,
    val checkoutLoggedinUrl: String?,
    val newsletterChecked: Boolean,
    val rateAppEntity: RateAppEntity?,
    val signInUrl: String?
) {
    /**
     * The more menu reads the configuration's one flag (the seventh argument) as its logged-in state.
     */
    fun isLoggedIn(): Boolean = newsletterChecked
}
