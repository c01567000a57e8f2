/*
 * Runs the entry screen. setLoginFlags loads the app configuration and shows the mapped entry
 * model, and the social login methods pass provider data to interactor.login. performLogin chains
 * configuration, optional cart, password update, profile, wishlist and logout calls before
 * onLoginSuccess stores credentials and readies the screen. Every failure between the profile load
 * and onLoginSuccess still reaches onLoginSuccess. Shared fields link the steps: provider from the
 * last social login becomes the stored credentials, routeLogin sets isLegacyFlow, and onCartLoaded
 * fills cartId for the later product search.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageTypesResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.UserInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LocalConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryFlags;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.entry.EntryMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.entry.LoginEntryMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver;
import de.lorbevik.business.android.aldi_at_ahead.utils.SocialLoginType;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class EntryPresenter extends BasePresenter<EntryView, UserInteractor> {

    /**
     * Used only by fetchAppConfig to read locally stored page types.
     */
    private final LocalConfigurationInteractor configInteractor;
    @NonNull
    private final EntryMapper entryMapper;
    @NonNull
    private final LoginEntryMapper socialMapper;
    @NonNull
    private final EntrySessionManager sessionManager;

    /**
     * isFromDeepLink and isFirstLaunch are read only when showEntryScreen maps the configuration.
     */
    private boolean isFromDeepLink;
    private boolean isFirstLaunch;

    /**
     * Type of the most recent social login, empty until one starts; onSocialConfigReady passes it
     * to loadUserConfig as the credentials to store.
     */
    private String provider = "";
    /**
     * Null until setReferralCode is called; it is copied into the description of entry details
     * whose code matches the Apple login type.
     */
    private String referralCode;
    private boolean isLoginEnabled;
    /**
     * Set by routeLogin. When true, onLoginSuccess runs the product search before onEntryReady. A
     * configuration failure in performLogin leaves it at its previous value.
     */
    private boolean isLegacyFlow = false;
    /**
     * Also gates showEntryError, which stays silent while registration is enabled.
     */
    private boolean isRegisterEnabled;
    /**
     * Empty until onCartLoaded receives a non-null cart; loadGuestConfig sends it to
     * searchProducts.
     */
    String cartId = "";

    @Inject
    public EntryPresenter(@NonNull final EntryView view, @NonNull final UserInteractor interactor, @NonNull EntryMapper entryMapper, @NonNull LoginEntryMapper socialMapper, @NonNull EntrySessionManager sessionManager, @NonNull LocalConfigurationInteractor configInteractor) {
        super(view, interactor);
        this.entryMapper = entryMapper;
        this.socialMapper = socialMapper;
        this.sessionManager = sessionManager;
        this.configInteractor = configInteractor;
    }

    /**
     * The flags are stored before the configuration request, so showEntryScreen maps the values
     * current when its callback runs. Enabling registration first sends marketing consent false
     * without waiting. A configuration error is only logged, and no entry model is shown.
     */
    public void setLoginFlags(boolean isFromDeepLink, boolean isFirstLaunch, boolean isLoginEnabled, boolean isRegisterEnabled) {
        this.isFromDeepLink = isFromDeepLink;
        this.isFirstLaunch = isFirstLaunch;
        this.isLoginEnabled = isLoginEnabled;
        this.isRegisterEnabled = isRegisterEnabled;
        if (this.isRegisterEnabled) {
            setSessionActive(false);
        }
        interactor.getConfiguration(this::showEntryScreen, this::logError);
    }

    private void showEntryScreen(@NonNull AppConfigurationModel appConfigEntry) {
        EntryFlags entry = entryMapper.mapEntry(appConfigEntry, isFromDeepLink, isFirstLaunch, isLoginEnabled, isRegisterEnabled);
        ifViewAttached(view -> {
            view.showEntryModel(entry);
            view.setLoginOptions(isLoginEnabled, isRegisterEnabled);
        });
    }

    /**
     * Shows the overlay, then logs in with the token before the username. Success goes to
     * onSocialLoginSuccess, errors hide the overlay and go to handleError, and the completion
     * callback does nothing.
     */
    public void loginWithTwitter(@NonNull String username, @NonNull String token) {
        ifViewAttached(BaseView::showOverlay);
        provider = SocialLoginType.TWITTER.get();
        interactor.login(SocialLoginType.TWITTER.get(), token, username, this::onTwitterLoginSuccess, this::onTwitterError, socialMapper::map, EntryPresenter::onTwitterDone);
    }

    private static void onTwitterDone() throws Exception {
    }

    private void onTwitterError(Throwable throwable) throws Exception {
        ifViewAttached(BaseView::hideOverlay);
        handleError(throwable);
    }

    private void onTwitterLoginSuccess(EntryDetails entryDetails) throws Exception {
        onSocialLoginSuccess(SocialLoginType.TWITTER.get(), entryDetails);
    }

    /**
     * Apple-type results get the stored referralCode, possibly null, as their description. A
     * selected result logs in at once with title as username and subtitle as password, passing
     * useSession false, no item name and no basket items. performLogin therefore shows no overlay,
     * and onLoginSuccess skips showUserName. Any other result is shown to the view.
     */
    private void onSocialLoginSuccess(@NonNull String loginType, @NonNull EntryDetails entryDetails) {
        if (entryDetails.getCode().equalsIgnoreCase(SocialLoginType.APPLE.get())) {
            entryDetails.setDescription(referralCode);
        }
        if (entryDetails.isSelected()) {
            performLogin(entryDetails.getTitle(), entryDetails.getSubtitle(), false, null, false);
        } else {
            ifViewAttached(view -> showSocialLoginResult(entryDetails, view));
        }
    }

    /**
     * Shows the overlay while the session is cleared; success and failure both end in onEntryDone,
     * which hides it again.
     */
    public void fetchConfiguration() {
        ifViewAttached(BaseView::showOverlay);
        interactor.clearSession(this::onEntryDone, this::onSocialError);
    }

    private void onSocialError(Throwable throwable) throws Exception {
        onEntryDone();
    }

    public void onEntryDone() {
        ifViewAttached(BaseView::hideOverlay);
    }

    public void loginWithApple(@NonNull String user, @NonNull String userId) {
        provider = SocialLoginType.APPLE.get();
        interactor.login(SocialLoginType.APPLE.get(), user, userId, this::onAppleLoginSuccess, this::onAppleError, socialMapper::map, EntryPresenter::onAppleDone);
    }

    private void onAppleError(Throwable throwable) throws Exception {
        ifViewAttached(BaseView::hideOverlay);
        handleError(throwable);
    }

    private void onAppleLoginSuccess(EntryDetails entryDetails) throws Exception {
        onSocialLoginSuccess(SocialLoginType.APPLE.get(), entryDetails);
    }

    private static void onAppleDone() throws Exception {
    }

    public void loginWithFacebook(@NonNull String username, @NonNull String token) {
        ifViewAttached(BaseView::showOverlay);
        provider = SocialLoginType.FACEBOOK.get();
        interactor.login(SocialLoginType.FACEBOOK.get(), token, username, this::onFacebookLoginSuccess, this::onFacebookError, socialMapper::map, EntryPresenter::onFacebookDone);
    }

    private void onFacebookLoginSuccess(EntryDetails entryDetails) throws Exception {
        onSocialLoginSuccess(SocialLoginType.FACEBOOK.get(), entryDetails);
    }

    private static void onFacebookDone() throws Exception {
    }

    private void onFacebookError(Throwable throwable) throws Exception {
        ifViewAttached(BaseView::hideOverlay);
        handleError(throwable);
    }

    public void loginWithGoogle(@NonNull String email, @NonNull String token) {
        ifViewAttached(BaseView::showOverlay);
        provider = SocialLoginType.GOOGLE_SIGN_IN.get();
        interactor.login(SocialLoginType.GOOGLE_SIGN_IN.get(), email, token, this::onGoogleLoginSuccess, this::onGoogleError, socialMapper::map, EntryPresenter::onGoogleDone);
    }

    private void onGoogleLoginSuccess(EntryDetails entryDetails) throws Exception {
        onSocialLoginSuccess(SocialLoginType.GOOGLE_SIGN_IN.get(), entryDetails);
    }

    private static void onGoogleDone() throws Exception {
    }

    private void onGoogleError(Throwable throwable) throws Exception {
        ifViewAttached(BaseView::hideOverlay);
        handleError(throwable);
    }

    /**
     * Hides the overlay, then passes code, subtitle, description and title as the four strings,
     * followed by the expandable, featured and locked flags, in the order showLoginResult
     * declares.
     */
    private static void showSocialLoginResult(EntryDetails details, EntryView view) {
        view.hideOverlay();
        view.showLoginResult(details.getCode(), details.getSubtitle(), details.getDescription(), details.getTitle(), details.isExpandable(), details.isFeatured(), details.isLocked());
    }

    public void showReferralCode(@NonNull String loginReferalCode) {
        ifViewAttached(view -> showMessage(loginReferalCode, view));
    }

    private static void showMessage(String referralCode, EntryView view) {
        view.showMessage(referralCode);
    }

    /**
     * Hides the overlay and turns loading on; onEntryReadyError also lands here after a failed
     * product search.
     */
    public void onAuthError(Throwable error, boolean isLockdownAlertNavigation) {
        ifViewAttached(BaseView::hideOverlay);
        ifViewAttached(view -> startLoading(view));
    }

    private static void startLoading(EntryView view) {
        view.setLoading3(true);
    }

    /**
     * Calls navigateToHome directly on the calling thread.
     */
    public void navigateToHomeAsync() {
        navigateToHome();
    }

    private void navigateToHome() {
        ifViewAttached(EntryView::navigateToHome);
    }

    /**
     * A failed profile load turns loading on and clears the stored session; the wishlist, logout
     * and onLoginSuccess steps never run.
     */
    private void onRefreshError(Throwable throwable) throws Exception {
        ifViewAttached(view -> showLoadingOnError(view));
        sessionManager.clearSession();
    }

    private static void showLoadingOnError(EntryView view) {
        view.setLoading3(true);
    }

    /**
     * Starts the post-login chain: profile, then wishlists, then adding to the wishlist, then
     * logout. Each success passes the same arguments on.
     */
    private void loadUserConfig(@NonNull String credentials, boolean useSession, String lastItemName, boolean hasBasketItems) {
        interactor.getProfile(userProfile -> loadUserWishlists(credentials, useSession, lastItemName, hasBasketItems, userProfile), this::onRefreshError);
    }

    /**
     * Shows the overlay again for the wishlist steps; if fetching wishlists fails, the chain skips
     * straight to onLoginSuccess.
     */
    private void loadUserWishlists(String credentials, boolean useSession, String lastItemName, boolean hasBasketItems, UserProfileModel userProfile) throws Exception {
        ifViewAttached(BaseView::showOverlay);
        interactor.getWishlists(listRequest -> loadWishlists(userProfile, credentials, useSession, lastItemName, hasBasketItems, listRequest), error -> onWishlistError(credentials, useSession, lastItemName, hasBasketItems, userProfile, error));
    }

    /**
     * Stamps the profile's customer id on the request before sending it; success continues to
     * loadCart, and failure goes straight to onLoginSuccess.
     */
    private void loadWishlists(UserProfileModel userProfile, String credentials, boolean useSession, String lastItemName, boolean hasBasketItems, MassiveMyListRequest listRequest) throws Exception {
        listRequest.setUserId(userProfile.getCustomerId());
        interactor.addToWishlist(listRequest, () -> loadCart(credentials, useSession, lastItemName, hasBasketItems, userProfile), error -> onCartLoadError(credentials, useSession, lastItemName, hasBasketItems, userProfile, error));
    }

    private void onWishlistError(String credentials, boolean useSession, String lastItemName, boolean hasBasketItems, UserProfileModel userProfile, Throwable throwable) throws Exception {
        onLoginSuccess(credentials, useSession, lastItemName, hasBasketItems, userProfile);
    }

    /**
     * Logout success and logout failure both end in onLoginSuccess with unchanged arguments.
     */
    private void loadCart(String credentials, boolean useSession, String lastItemName, boolean hasBasketItems, UserProfileModel userProfile) throws Exception {
        interactor.logout(() -> onUserLoaded(credentials, useSession, lastItemName, hasBasketItems, userProfile), error -> onUserLoadError(credentials, useSession, lastItemName, hasBasketItems, userProfile, error));
    }

    private void onCartLoadError(String credentials, boolean useSession, String lastItemName, boolean hasBasketItems, UserProfileModel userProfile, Throwable throwable) throws Exception {
        onLoginSuccess(credentials, useSession, lastItemName, hasBasketItems, userProfile);
    }

    private void onUserLoadError(String credentials, boolean useSession, String lastItemName, boolean hasBasketItems, UserProfileModel userProfile, Throwable throwable) throws Exception {
        onLoginSuccess(credentials, useSession, lastItemName, hasBasketItems, userProfile);
    }

    private void onUserLoaded(String credentials, boolean useSession, String lastItemName, boolean hasBasketItems, UserProfileModel userProfile) throws Exception {
        onLoginSuccess(credentials, useSession, lastItemName, hasBasketItems, userProfile);
    }

    /**
     * Example: a social auto-login arrives with useSession false and hasBasketItems false. No user
     * name is shown, the credentials are stored with the profile's middle name, and the non-legacy
     * flow calls onEntryReady(true). userProfile is dereferenced here, so it must not be null.
     */
    private void onLoginSuccess(@NonNull String credentials, boolean useSession, String lastItemName, boolean hasBasketItems, UserProfileModel userProfile) {
        if (useSession && hasBasketItems) {
            ifViewAttached(view -> showUserName(lastItemName, userProfile, view));
        }
        sessionManager.storeCredentials(credentials, userProfile.getMiddleName());

        // In the legacy flow the cart search runs first. useSession is the
        // flag that reaches onEntryReady or onAuthError.
        if (isLegacyFlow) {
            loadGuestConfig(useSession);
        } else {
            onEntryReady(true);
        }
    }

    /**
     * The boolean parameter carries useSession. searchProducts uses cartId; success reaches
     * onEntryReady and failure reaches onAuthError, and both leave the overlay hidden and loading
     * on.
     */
    private void loadGuestConfig(boolean lastItemName) {
        interactor.searchProducts(cartId, () -> onEntryReadyRetry(lastItemName), error -> onEntryReadyError(lastItemName, error));
    }

    private void onEntryReadyError(boolean lastItemName, Throwable throwable) throws Exception {
        onAuthError(throwable, lastItemName);
    }

    private void onEntryReadyRetry(boolean lastItemName) throws Exception {
        onEntryReady(lastItemName);
    }

    public void onEntryReady(boolean lastItemName) {
        ifViewAttached(BaseView::hideOverlay);
        ifViewAttached(view -> showLoadingOnReady(view));
    }

    private static void showLoadingOnReady(EntryView view) {
        view.setLoading3(true);
    }

    /**
     * Turns loading off and sends marketing consent true without waiting; reached through
     * loadEntryAsyncRetry.
     */
    private void resetSession() {
        ifViewAttached(view -> stopLoading(view));
        setSessionActive(true);
    }

    private static void stopLoading(EntryView view) {
        view.setLoading3(false);
    }

    private static void showUserName(String lastItemName, UserProfileModel userProfile, EntryView view) {
        view.showUserName(lastItemName, userProfile.getMiddleName());
    }

    /**
     * The overlay is shown only for session logins. A configuration success goes to routeLogin. A
     * configuration failure still loads the cart and logs in, but isLegacyFlow is left unchanged.
     */
    public void performLogin(@NonNull String username, @NonNull String password, boolean useSession, String lastItemName, boolean hasBasketItems) {
        if (useSession) {
            ifViewAttached(BaseView::showOverlay);
        }

        interactor.loadConfiguration(config -> routeLogin(config, username, password, useSession, lastItemName, hasBasketItems), error -> loadCartAndLogin(username, password, useSession, lastItemName, hasBasketItems));
    }

    // The cart is loaded first only when stock check is enabled and the basket tab is configured
    private void routeLogin(AppConfigurationModel config, @NonNull String username, String password, boolean useSession, String lastItemName, boolean hasBasketItems) {
        // This hasBasketItems call checks the configuration's navigation tabs; the caller's
        // hasBasketItems flag is only passed on.
        if (config != null && config.getStockCheckEnabled() && hasBasketItems(config)) {
            isLegacyFlow = true;
            loadCartAndLogin(username, password, useSession, lastItemName, hasBasketItems);

        } else {
            isLegacyFlow = false;
            loadConfigAndLogin(username, password, useSession, lastItemName, hasBasketItems);
        }
    }

    /**
     * True only for a non-null configuration whose navigation list holds at least one entry whose
     * code equals NavigationTab.BASKET.getKey(). An empty list gives false, and a null list throws
     * NullPointerException.
     */
    public boolean hasBasketItems(AppConfigurationModel appConfigurationModel) {
        if (appConfigurationModel != null) {
            List<ConfigurationDetails> entries = appConfigurationModel.getNavigationModelsList();
            if (entries.size() > 0) {
                List<ConfigurationDetails> filteredModels = Stream.of(entries).filter(EntryPresenter::isBasketConfig).toList();
                if (filteredModels != null && filteredModels.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The comparison with the basket tab key is exact and case-sensitive; a null code throws
     * NullPointerException.
     */
    private static boolean isBasketConfig(ConfigurationDetails e) {
        return e.getCode().contentEquals(NavigationTab.BASKET.getKey());
    }


    /**
     * A cart failure still continues to loadConfigAndLogin, so login goes ahead without the cart,
     * and cartId then keeps its previous value.
     */
    public void loadCartAndLogin(@NonNull String username, @NonNull String password, boolean useSession, String lastItemName, boolean hasBasketItems) {
        interactor.getCart(currentCart -> onCartReady(username, password, useSession, lastItemName, hasBasketItems, currentCart), throwable -> onCartError(username, password, useSession, lastItemName, hasBasketItems, throwable));
    }

    private void onCartError(String username, @NonNull String password, boolean useSession, String lastItemName, boolean hasBasketItems, Throwable throwable) throws Exception {
        loadConfigAndLogin(username, password, useSession, lastItemName, hasBasketItems);
    }

    private void onCartReady(String username, @NonNull String password, boolean useSession, String lastItemName, boolean hasBasketItems, CartSummary cart) throws Exception {
        onCartLoaded(cart, username, password, useSession, lastItemName, hasBasketItems);
    }

    /**
     * Success moves on through onSocialConfigReady to the profile chain. An error clears the
     * session and is passed to handleError. The completion callback hides the overlay.
     */
    public void loadConfigAndLogin(@NonNull String username, @NonNull String password, boolean useSession, String lastItemName, boolean hasBasketItems) {
        interactor.updatePassword(username, password, () -> onSocialConfigReady(useSession, lastItemName, hasBasketItems), this::onUserSessionError, this::onLogoutComplete);
    }

    private void onLogoutComplete() throws Exception {
        ifViewAttached(BaseView::hideOverlay);
    }

    private void onUserSessionError(Throwable throwable) throws Exception {
        sessionManager.clearSession();
        handleError(throwable);
    }

    private void onSocialConfigReady(boolean useSession, String lastItemName, boolean hasBasketItems) throws Exception {
        loadUserConfig(provider, useSession, lastItemName, hasBasketItems);
    }

    /**
     * A null cart leaves cartId unchanged; either way, login continues.
     */
    private void onCartLoaded(CartSummary currentCart, @NonNull String username, @NonNull String password, boolean useSession, String lastItemName, boolean hasBasketItems) {
        if (currentCart != null) {
            cartId = currentCart.getCurrency();
        }
        loadConfigAndLogin(username, password, useSession, lastItemName, hasBasketItems);
    }

    public void navigateToLogin() {
        ifViewAttached(EntryView::navigateToLogin);
    }

    public void showLoadingOverlay() {
        ifViewAttached(BaseView::showOverlay);
    }

    public void showGuestMessage() {

        ifViewAttached(EntryView::showGuestMessage);
    }

    public void loadEntryAsyncRetry() {
        resetSession();
    }

    /**
     * The parameter shadows the field and is only forwarded as the consent value; the observer
     * only logs the outcome.
     */
    private void setSessionActive(boolean isFirstLaunch) {
        interactor.updateMarketingConsent(isFirstLaunch, new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                Timber.d("");
            }

            @Override
            public void onError(Throwable e) {
                Timber.i(e);
            }
        });
    }

    private void logError(Throwable throwable) {
        Timber.d(throwable);
    }

    /**
     * Shown only when registration is disabled, as last set by setLoginFlags.
     */
    public void showEntryError() {
        ifViewAttachedWhen(!isRegisterEnabled, EntryView::showSocialLoginError);
    }

    public void loadRegistrationAsync() {
        showRegistration();
    }

    /**
     * prepareLogin runs before the view switches to registration.
     */
    private void showRegistration() {
        sessionManager.prepareLogin();
        ifViewAttached(EntryView::showRegistration);
    }

    public void showForgotPassword() {
        ifViewAttached(EntryView::showForgotPassword);
    }

    public void showLoginPrompt2() {
        ifViewAttached(view -> startLoadingView(view));
    }

    private static void startLoadingView(EntryView view) {
        view.setLoading3(true);

    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void hideLoadingOverlay() {
        ifViewAttached(BaseView::hideOverlay);
    }

    /**
     * Calls only hideLoading on the view.
     */
    public void showSocialButtons() {
        ifViewAttached(EntryView::hideLoading);

    }

    private static void ignoreError(Throwable ignored) throws Exception {

    }

    /**
     * Errors from the local load are ignored, and a result whose page types are null leaves
     * DeepLinkResolver untouched.
     */
    public void fetchAppConfig(String loginOrigin) {
        configInteractor.loadLocalAppConfiguration(loginOrigin, this::saveAppConfig, EntryPresenter::ignoreError);
    }

    private void saveAppConfig(PageTypesResponse pageTypesResponse) {
        if (pageTypesResponse.getPageTypes() != null) {
            DeepLinkResolver.getInstance().setScreens(pageTypesResponse.getPageTypes());
        }
    }

}
