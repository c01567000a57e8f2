/*
 * Drives the checkout web view: it loads what is needed to build the checkout URL, shows it, then
 * steers navigation inside the page. start takes one of two paths. With no guest email it clears
 * the cart and loads the profile for the user's email; with one it goes straight to loadUser. Both
 * paths then load configuration and the cart, and showConfirmation formats the URL. As the view's
 * UrlInterceptor it adds mobile=true to key checkout pages, notes thank-you requests and decides
 * which URLs it handles itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartAndProfileInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.checkout.CheckoutInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationValue;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.models.WebResourceRequestWrapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.BaseWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Presenter class used by the {@link CheckoutWebViewActivity} to manage the view.
 */
public class CheckoutPresenter
        extends BasePresenter<CheckoutView, CartAndProfileInteractor>
        implements BaseWebViewActivity.PageLoadWebViewClient.UrlInterceptor {

    /**
     * Prefix for matching navigated URLs and for the URLs shown; start sets it, and a non-null
     * configured web view base URL replaces it.
     */
    private String baseUrl;

    /**
     * Format templates from configuration, guest and logged-in; they stay empty when configuration
     * supplies none.
     */
    private String confirmationTemplate = "";
    private String errorTemplate = "";

    /**
     * Null selects the clear-cart and profile path in start and makes showConfirmation use the
     * logged-in template.
     */
    @Nullable
    private String guestEmail;
    /**
     * Set when a thankyoupage request is rewritten; restoreState hands it back as the checkout
     * result.
     */
    private boolean thankYouReached = false;

    /**
     * Built by showConfirmation and shown again when a base URL containing 'code' is loaded.
     */
    private String checkoutUrl = "";
    private String userEmail = "";

    /**
     * Allow-list values from configuration; a navigated URL containing any of them shows the
     * loading state.
     */
    List<ConfigurationValue> shopUrls = new ArrayList<>();

    @Inject
    CheckoutPresenter(@NonNull CheckoutView view, @NonNull CartAndProfileInteractor interactor) {
        super(view, interactor);
    }

    public void start(@NonNull String baseUrl, @Nullable String guestEmail) {
        // Shown first; the view hides it after a page load, and logout completion also hides it.
        ifViewAttached(BaseView::showOverlay);
        this.guestEmail = guestEmail;
        this.baseUrl = baseUrl;
        if (guestEmail == null) {
            clearCartThenLoadProfile();
        } else {
            loadUser();
        }
    }

    private void clearCartThenLoadProfile() {
        interactor.clearCart(this::loadProfile, this::onClearCartError);
    }

    private void loadProfile() {
        interactor.loadProfile(this::onUserLoaded, this::onProfileError);
    }

    private void loadConfirmation() {
        interactor.loadCart(this::showConfirmation, this::onCartRefreshError);
    }

    private void onUserLoaded(UserProfileModel userProfile) throws Exception {
        this.userEmail = userProfile.getEmail();
        loadUser();
    }

    private void showConfirmation(CheckoutInfo checkoutInfo) {
        // These checks set how many arguments the template gets; if the query check fails, the
        // template is used unformatted.
        final boolean languageCodeInConfirmationTemplate = TextFormatUtils.pathMatches(confirmationTemplate, "%s");
        final boolean titleInConfirmationTemplate = TextFormatUtils.queryMatches(confirmationTemplate, "%s");

        final boolean languageCodeInErrorTemplate = TextFormatUtils.pathMatches(errorTemplate, "%s");
        final boolean titleInErrorTemplate = TextFormatUtils.queryMatches(errorTemplate, "%s");

        String confirmationText = confirmationTemplate;
        if (!languageCodeInConfirmationTemplate && titleInConfirmationTemplate) {
            confirmationText = String.format(confirmationText, guestEmail, checkoutInfo.getTitle());
        } else if (languageCodeInConfirmationTemplate && titleInConfirmationTemplate) {
            confirmationText = String.format(confirmationText, interactor.getLanguageCode(), guestEmail, checkoutInfo.getTitle());
        }

        String errorText = errorTemplate;
        if (!languageCodeInErrorTemplate && titleInErrorTemplate) {
            errorText = String.format(errorText, userEmail, checkoutInfo.getTitle());
        } else if (languageCodeInErrorTemplate && titleInErrorTemplate) {
            errorText = String.format(errorText, interactor.getLanguageCode(), userEmail, checkoutInfo.getTitle());
        }

        // Without a guest email, the guest text, formatted with a null email, is dropped and the
        // logged-in text is used instead.
        if (guestEmail == null) {
            confirmationText = errorText;
        }

        // Kept for later 'code' links; showConfirmationText prefixes the same text with baseUrl
        // again when showing it.
        checkoutUrl = baseUrl + confirmationText;

        final String finalConfirmationText = confirmationText;
        ifViewAttached(view -> showConfirmationText(finalConfirmationText, view));
    }

    public void loadUser() {
        interactor.loadConfiguration(this::applyConfiguration, this::onConfigurationError);
    }

    private void applyConfiguration(@NonNull AppConfigurationModel appConfigurationModel) {
        // Appends rather than replaces, so values from earlier loads stay.
        shopUrls.addAll(appConfigurationModel.getOneTrustAllowList());
        if (appConfigurationModel.getWebViewBaseUrl() != null) {
            baseUrl = appConfigurationModel.getWebViewBaseUrl();
        }
        if (appConfigurationModel.getCheckoutGuestUrl() != null) {
            confirmationTemplate = appConfigurationModel.getCheckoutGuestUrl();
        }
        if (appConfigurationModel.getCheckoutLoggedinUrl() != null) {
            errorTemplate = appConfigurationModel.getCheckoutLoggedinUrl();
        }

        // A cart failure here ends the checkout, unlike a configuration failure, whose follow-up
        // action is loadConfirmation.
        interactor.loadCart(this::showConfirmation, this::onCartError);
    }

    @Override
    public WebResourceRequest interceptRequest(WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Example: '.../checkout/checkout-page?step=1' is requested as
        // '.../checkout/checkout-page?step=1&mobile=true'. A URL that already holds mobile=true
        // passes unchanged, and in that case thankYouReached is not set.
        if (
                (url.contains("checkout/checkout-page") ||
                        url.contains("thankyoupage") ||
                        url.contains("checkout/order-error-page")) &&
                        !url.contains("mobile=true")) {

            if (url.contains("thankyoupage")) {
                thankYouReached = true;
            }

            return new WebResourceRequestWrapper(request.getUrl().buildUpon()
                    .appendQueryParameter("mobile", "true")
                    .build(), request);
        }

        return request;
    }

    @Override
    public void onUrlChanged(String url) {
        if (Stream.of(shopUrls).anyMatch(v -> containsValue(url, v))) {
            ifViewAttached(CheckoutView::showLoading);
        }
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        // URLs under baseUrl are checked rule by rule and the first match wins; true means the
        // presenter handled the URL. Example: '.../checkout/cart?error=1' exits through the cart
        // rule before the error rule is reached.
        if (url.startsWith(baseUrl)) {
            if (url.contains("checkout/cart") ||
                    url.contains("narocilo/kosarica") ||
                    url.contains("checkout/shopping-cart")) {
                ifViewAttached(CheckoutPresenter::exitCheckoutOnCart);
                return true;
            }

            // These pages open outside the checkout through view.showError; 'inform' is matched
            // regardless of case.
            if (url.contains("request_password") ||
                    url.contains("homepage") ||
                    url.contains("customer-services") ||
                    url.contains("order-history") ||
                    url.toLowerCase(Locale.ROOT).contains("inform")) {

                ifViewAttached(view -> showErrorMessage(url, view));
                return true;
            }

            // Any base URL containing 'error' lands here, '.../checkout/order-error-page'
            // included; only 'error=403' counts as an expired session.
            if (url.contains("error")) {
                if (url.contains("error=403")) {
                    ifViewAttached(this::showSessionFailure);
                } else {
                    ifViewAttached(this::showServerFailure);
                }
                return true;
            }

            if (url.contains("code")) {
                ifViewAttached(this::showCheckoutUrl);
                return true;
            }

            return false;
        } else {
            // Outside baseUrl, only links containing 'inform' in any case are handled, through
            // showInformMessage.
            return handleInformLink(url);
        }
    }

    private static boolean containsValue(String url, ConfigurationValue configurationValue) {
        return url.contains(configurationValue.getValue());
    }

    private static void showErrorMessage(String url, CheckoutView view) {
        view.showError(url);
    }

    private static void showInformMessage(String url, CheckoutView view) {
        view.showError(url);
    }

    private void showSessionFailure(CheckoutView view) {
        view.showSessionError(this::exitCheckoutOnRetryAction);
    }

    private void showServerFailure(CheckoutView view) {
        view.showServerError(this::exitCheckoutOnErrorAction);
    }

    private static void exitCheckoutOnCart(CheckoutView view) {
        view.finishWithResult(false);
    }

    private void showConfirmationText(String text, CheckoutView view) {
        view.showUrl(baseUrl + text);
    }

    private static void exitCheckoutOnError(CheckoutView view) {
        view.finishWithResult(false);
    }

    private void exitCheckoutOnErrorAction() {
        ifViewAttached(CheckoutPresenter::exitCheckoutOnError);
    }

    private static void exitCheckoutOnRetry(CheckoutView view) {
        view.finishWithResult(false);
    }

    private void exitCheckoutOnRetryAction() {
        ifViewAttached(CheckoutPresenter::exitCheckoutOnRetry);
    }

    private void showCheckoutUrl(CheckoutView view) {
        view.showUrl(checkoutUrl);
    }

    private boolean handleInformLink(String url) {
        if (url.toLowerCase(Locale.ROOT).contains("inform")) {
            ifViewAttached(view -> showInformMessage(url, view));
            return true;
        }
        return false;
    }

    public void loadCheckoutPage() {
        // Logs the session out: success closes to the entry screen, failure goes to handleError,
        // and the third callback hides the overlay.
        interactor.logoutSession(this::returnToEntry, throwable -> onLogoutError(this, throwable), this::hideOverlayAction);
    }

    private static void onLogoutError(CheckoutPresenter checkoutPresenter, Throwable throwable) throws Exception {
        checkoutPresenter.handleError(throwable);
    }

    private void onCartError(Throwable throwable) throws Exception {
        showError(throwable, this::showCheckoutError);
    }

    private void onCartRefreshError(Throwable throwable) throws Exception {
        showError(throwable, this::showCheckoutError);
    }

    private void onClearCartError(Throwable throwable) throws Exception {
        showError(throwable, this::showCheckoutError);
    }

    private void onConfigurationError(Throwable throwable) throws Exception {
        // The follow-up is loadConfirmation, which reloads the cart and formats with whatever
        // templates are held at that point.
        showError(throwable, this::loadConfirmation);
    }

    private void onProfileError(Throwable throwable) throws Exception {
        showError(throwable, this::showCheckoutError);
    }

    /**
     * Cart, cart-clearing and profile failures end here, in a server error dialog whose action
     * finishes with a false result.
     */
    private void showCheckoutError() {
        ifViewAttached(this::showCheckoutErrorAndExit);
    }

    private void showCheckoutErrorAndExit(CheckoutView view) {
        view.showServerError(this::exitCheckoutAction);
    }

    private void exitCheckoutAction() {
        ifViewAttached(CheckoutPresenter::exitCheckout);
    }

    private static void exitCheckout(CheckoutView view) {
        view.finishWithResult(false);
    }

    private void hideOverlayAction() throws Exception {
        ifViewAttached(BaseView::hideOverlay);
    }

    private void returnToEntry() throws Exception {
        ifViewAttached(CheckoutView::closeToEntry);
    }

    public void restoreState() {
        // Runs when the close icon is tapped; the result is true only if a thank-you page request
        // was rewritten.
        ifViewAttached(this::finishWithThankYouResult);
    }

    private void finishWithThankYouResult(CheckoutView view) {
        view.finishWithResult(thankYouReached);
    }
}
