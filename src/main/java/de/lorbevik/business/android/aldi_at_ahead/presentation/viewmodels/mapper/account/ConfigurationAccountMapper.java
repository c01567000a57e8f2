/*
 * Copies values from the app configuration into a new AccountViewModel: the web view base URL, the
 * payment, details, getPrefrencesUrl, guest checkout and logged-in checkout URLs, the stock check
 * flag, the rate-app entity and the sign-in URL. No value is changed or checked here.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.account;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class ConfigurationAccountMapper extends BaseMapper<AppConfigurationModel, AccountViewModel> {

    @Inject
    public ConfigurationAccountMapper() {
        super();
    }

    @NonNull
    @Override
    public AccountViewModel map(@NonNull final AppConfigurationModel model) {
        // The order of the arguments must match the AccountViewModel constructor. Most of them are
        // URL strings, so swapping two getters would still compile but send a screen to the wrong
        // page.
        return new AccountViewModel(
                model.getWebViewBaseUrl(),
                model.getPaymentPageUrl(),
                model.getDetailsUrl(),
                model.getPrefrencesUrl(),
                model.getCheckoutGuestUrl(),
                model.getCheckoutLoggedinUrl(),
                model.getStockCheckEnabled(),
                model.getRateAppEntity(),
                model.getSignInUrl()
        );
    }
}
