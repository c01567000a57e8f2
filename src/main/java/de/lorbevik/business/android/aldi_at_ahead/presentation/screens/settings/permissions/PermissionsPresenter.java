/*
 * Keeps the three confirmed consent flags and drives PermissionsView. loadPermissions shows the
 * loading state and checks the login status. If the user is logged in, it loads the profile,
 * copies its opt-ins into the flags, then loads the configuration and shows the toggles and the
 * content. If the user is logged out, it shows the content without toggles. Any load or
 * configuration error logs, hides the overlay, shows the server error and the empty state. Each
 * setter shows the overlay and calls the interactor; on success it flips its flag, and on failure
 * it asks the view to reset the switch to the flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NewsLetterConfig;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.UserProfileInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import javax.inject.Inject;

import timber.log.Timber;

public class PermissionsPresenter extends BasePresenter<PermissionsView, UserProfileInteractor> {

    /**
     * These start false until a profile is applied, so before loading, a setter called with true
     * still sends a request.
     */
    private boolean newsletterAccepted = false;
    private boolean directMarketingAccepted = false;
    private boolean newsletterAndMarketingAccepted = false;

    @Inject
    protected PermissionsPresenter(@NonNull PermissionsView view,
                                   @NonNull UserProfileInteractor interactor) {
        super(view, interactor);
    }

    private void applyUserPermissions(UserProfileModel profile) {
        // Newsletter comes from the newsletter opt-in, direct marketing from the SMS opt-in and
        // the combined consent from the push opt-in.
        newsletterAccepted = profile.isNewsletterOptIn();
        directMarketingAccepted = profile.isSmsOptIn();
        newsletterAndMarketingAccepted = profile.isPushOptIn();
        // The configuration is requested only after the flags are set, so showToggles receives the
        // loaded values.
        interactor.fetchConfiguration(
                "",
                configuration -> applyConfiguration(configuration),
                error -> handleConfigurationError(error)
        );
    }

    /**
     * Only the newsletter path reports tracking, and only after a successful update.
     */
    private void showNewsletterState(PermissionsView view) {
        if (newsletterAccepted) {
            view.trackNewsletterEnabled();
        } else {
            view.trackNewsletterDisabled();
        }
        view.hideOverlay();
    }

    private void toggleDirectMarketing() {
        // Flipping equals assigning the requested value, because setDirectMarketing proceeds only
        // when enabled differs from the flag. For example, with the flag false,
        // setDirectMarketing(true) passes the check and success turns the flag true.
        directMarketingAccepted = !directMarketingAccepted;
        runOnView(BaseView::hideOverlay);
    }

    private void handleDirectMarketingError(Throwable error) {
        Timber.d(error);
        runOnView(view -> restoreDirectMarketingToggle(view));
    }

    public void onDirectMarketingDetailsClicked() {
        runOnView(PermissionsView::openDirectMarketingScreen);
    }

    public void setDirectMarketing(boolean enabled) {
        // A value equal to the confirmed flag returns at once; this is what stops the echo from
        // the switch after a restore.
        if (enabled == directMarketingAccepted) {
            return;
        }
        runOnView(BaseView::showOverlay);
        interactor.updateMarketingConsent(
                enabled,
                () -> toggleDirectMarketing(),
                error -> handleDirectMarketingError(error)
        );
    }

    public void setNewsletterAndMarketing(boolean enabled) {
        if (enabled == newsletterAndMarketingAccepted) {
            return;
        }
        runOnView(BaseView::showOverlay);
        // The combined consent is sent through updateNewsletterConsent, while the newsletter
        // switch uses updateProfileData.
        interactor.updateNewsletterConsent(
                enabled,
                () -> toggleNewsletterAndMarketing(),
                error -> handleNewsletterAndMarketingError(error));
    }

    private void toggleNewsletterAndMarketing() {

        newsletterAndMarketingAccepted = !newsletterAndMarketingAccepted;
        runOnView(BaseView::hideOverlay);
    }

    private void handleNewsletterAndMarketingError(Throwable error) {
        Timber.d(error);
        runOnView(view -> restoreNewsletterAndMarketingToggle(view));
    }

    public void onNewsletterAndMarketingDetailsClicked() {
        runOnView(PermissionsView::openNewsletterAndMarketingScreen);
    }

    public void onNewsletterDetailsClicked() {
        runOnView(PermissionsView::openNewsletterScreen);
    }

    public void setNewsletter(boolean enabled) {
        if (enabled == newsletterAccepted) {
            return;
        }
        runOnView(BaseView::showOverlay);
        interactor.updateProfileData(
                enabled,
                () -> toggleNewsletter(),
                error -> handleNewsletterError(error)
        );
    }

    private void toggleNewsletter() {
        newsletterAccepted = !newsletterAccepted;
        runOnView(view -> showNewsletterState(view));
    }

    private void handleNewsletterError(Throwable error) {
        Timber.d(error);
        runOnView(view -> restoreNewsletterToggle(view));
    }

    /**
     * Same handling as handleLoadError: hide the overlay, show the server error, then show the
     * empty state.
     */
    private void handleConfigurationError(Throwable error) {
        Timber.d(error);
        runOnView(BaseView::hideOverlay);
        runOnView(PermissionsView::showServerError);
        runOnView(view -> showEmptyState(view));
    }

    private void handleLoadError(Throwable error) {
        Timber.d(error);
        runOnView(BaseView::hideOverlay);
        runOnView(PermissionsView::showServerError);
        runOnView(view -> showEmptyState(view));
    }

    private void onDataLoaded(Boolean loggedIn) {
        // A null login status counts as logged out, which shows the content without any toggles.
        if (Boolean.TRUE.equals(loggedIn)) {
            interactor.fetchUser(
                    profile -> applyUserPermissions(profile),
                    error -> handleLoadError(error)
            );
        } else {
            runOnView(view -> showContentState(view));
        }
    }

    public void loadPermissions() {
        runOnView(view -> showLoadingState(view));
        interactor.fetchLoginStatus(
                loggedIn -> onDataLoaded(loggedIn),
                error -> handleLoadError(error)
        );
    }

    private void restoreDirectMarketingToggle(PermissionsView view) {
        view.setDirectMarketingChecked(directMarketingAccepted);
    }

    private void restoreNewsletterAndMarketingToggle(PermissionsView view) {
        view.setNewsletterAndMarketingChecked(newsletterAndMarketingAccepted);
    }

    private void restoreNewsletterToggle(PermissionsView view) {
        view.setNewsletterChecked(newsletterAccepted);
    }

    private static void showEmptyState(PermissionsView view) {
        view.showLoadingState(LoadingState.EMPTY);
    }

    private static void showContentState(PermissionsView view) {
        view.showLoadingState(LoadingState.CONTENT);
    }

    private static void showLoadingState(PermissionsView view) {
        view.showLoadingState(LoadingState.LOADING);
    }

    /**
     * Passes the current flags, so the switches match the last confirmed state.
     */
    private void showToggles(NewsLetterConfig config, PermissionsView view) {
        view.showPermissionToggles(
                newsletterAccepted,
                directMarketingAccepted,
                newsletterAndMarketingAccepted,
                config
        );
    }

    private static void showLoadedContent(PermissionsView view) {
        view.showLoadingState(LoadingState.CONTENT);
    }

    private void applyConfiguration(AppConfigurationModel configuration) {
        NewsLetterConfig config = configuration.getConsentSettings();
        // When the consent settings are null the toggles are skipped, but the content state is
        // still shown.
        if (config != null) {
            runOnView(view -> showToggles(config, view));
        }
        runOnView(view -> showLoadedContent(view));
    }
}
