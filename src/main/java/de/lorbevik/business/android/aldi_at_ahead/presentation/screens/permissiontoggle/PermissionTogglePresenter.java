/*
 * Drives a permission toggle screen for the view it is given, choosing its behaviour by the toggle
 * id passed to loadToggle. Newsletter, direct marketing and combined toggles get the user listener
 * bound at once, while any other id first has its state read through interactor.applyPrivacy;
 * every id then fetches its description text from configuration. User changes go either to the
 * Adobe Target flag and a configuration update for the analytics toggle or to an async preference
 * update, and each outcome hides the overlay.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import androidx.annotation.NonNull;

import com.adobe.marketing.mobile.MobilePrivacyStatus;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.DeviceConfig;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationFlag;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.PrivacyCallback;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import javax.inject.Inject;

import timber.log.Timber;

public class PermissionTogglePresenter extends BasePresenter<PermissionToggleView, ConfigurationInteractor> implements PrivacyCallback {
    /**
     * Set by the fragment before loadToggle; onUserToggle sends its inverse in the
     * ConfigurationFlag for the analytics toggle.
     */
    private boolean optIn = false;

    /**
     * The last three ids match the getToggleId values of the newsletter, direct marketing and
     * combined fragments.
     */
    public final String analyticsToggleId = "analytics-toggle";
    public final String newsletterToggleId = "newsletter-toggle";
    public final String directMarketingToggleId = "directmarketing-toggle";
    public final String combinedToggleId = "combined-toggle";
    /**
     * Stored by loadToggle and read by onUserToggle, so loadToggle must run first or the equals
     * call there fails on null.
     */
    public String currentToggleId;

    @Inject
    public PermissionTogglePresenter(@NonNull PermissionToggleView view, @NonNull ConfigurationInteractor interactor) {
        super(view, interactor);
    }

    public void loadToggle(@NonNull String toggleId) {
        currentToggleId = toggleId;

        if (toggleId.equals(newsletterToggleId) ||
            toggleId.equals(directMarketingToggleId) ||
            toggleId.equals(combinedToggleId)) {
            withView(PermissionToggleView::bindCheckedListener);
        } else {
            // The privacy status result feeds onToggleValueChanged, and errors are only logged
            // through Timber.
            interactor.applyPrivacy(this, privacyStatus -> onToggleValueChanged(toggleId, privacyStatus), Timber::d);
        }

        interactor.fetchConfigValue(toggleId, this::showDescription, this::onFetchError);
    }

    public void onUserToggle(boolean checked) {
        if (currentToggleId.equals(analyticsToggleId)) {
            DeviceConfig.getInstance().setAdobeTargetEnabled(checked);
            // Example: checked true with optIn false sends ConfigurationFlag(true, true).
            interactor.onConfigUpdated(new ConfigurationFlag(checked, !optIn), this::onConfirmSuccess, this::onConfirmError);
        } else {
            interactor.updatePreferenceAsync(checked, this::onOptInSuccess, this::onOptInFailure);
        }
    }

    public void setOptIn(boolean optIn) {
        this.optIn = optIn;
    }

    @Override
    public void onPrivacyStatusChanged(MobilePrivacyStatus privacyStatus) {
        // UNKNOWN is handled like OPT_OUT, so the switch shows off unless the status is OPT_IN.
        switch (privacyStatus) {
            case OPT_IN:
                withView(PermissionTogglePresenter::markOptIn);
                break;
            case OPT_OUT:
            case UNKNOWN:
                withView(PermissionTogglePresenter::markOptOut);
                break;
        }
    }

    @Override
    public void onPrivacyRequestDone() {
    }

    private void onToggleValueChanged(String toggleId, Boolean optIn) throws Exception {
        // Uses contains rather than equals, so any id holding the analytics id is skipped and that
        // switch is not set from this callback.
        if (!toggleId.contains(analyticsToggleId)) {
            withView((view) -> applyToggleValue(optIn, view));
        }
    }

    private void onFetchError(Throwable error) throws Exception {
        Timber.d(error);
        // On a fetch error the screen still leaves the loading state, just without a description.
        withView(PermissionTogglePresenter::showContent);
    }

    private void onConfirmError(Throwable throwable) throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void onConfirmFailure(Throwable throwable) throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void onConfirmSuccess() throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void showDescription(String description) {
        withView((view) -> showTitleAndContent(description, view));
    }

    /**
     * Clears the view's suppression flag first so the next change is handled, shows the overlay,
     * then sends the preference; only success calls onConsentGranted, and both outcomes hide the
     * overlay.
     */
    public void confirmPermission(boolean grant) {
        withView(PermissionTogglePresenter::clearSuppression);
        withView(BaseView::showOverlay);
        interactor.updatePreferenceAsync(grant, () -> applyOptInChange(grant), this::onConfirmFailure);
    }

    private void applyOptInChange(boolean allowed) throws Exception {
        withView((view) -> applyOptIn(allowed, view));
        withView(BaseView::hideOverlay);
    }

    private void onOptInSuccess() throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void onOptInFailure(Throwable throwable) throws Exception {
        withView(BaseView::hideOverlay);
    }

    private static void markOptOut(@NonNull PermissionToggleView view) {
        view.setToggleChecked(false);
    }

    private static void clearSuppression(@NonNull PermissionToggleView view) {
        view.clearSuppressionFlag();
    }

    private static void markOptIn(@NonNull PermissionToggleView view) {
        view.setToggleChecked(true);
    }

    private static void showContent(@NonNull PermissionToggleView view) {
        view.showLoadingState(BasePresenter.LoadingState.CONTENT);
    }

    private static void applyToggleValue(Boolean checked, @NonNull PermissionToggleView view) {
        view.setToggleChecked(checked);
    }

    private static void showTitleAndContent(@NonNull String description, @NonNull PermissionToggleView view) {
        view.showDescription(description);
        view.showLoadingState(BasePresenter.LoadingState.CONTENT);
    }

    private static void applyOptIn(boolean allowed, @NonNull PermissionToggleView view) {
        view.onConsentGranted(allowed);
    }
}
