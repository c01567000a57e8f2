/*
 * Turns MainSettingsFragment's row clicks into navigation calls on MainSettingsView, and decides
 * from ConfigurationInteractor3 which rows are shown. It keeps no state beyond the view and
 * interactor handed to BasePresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import javax.inject.Inject;

public class MainSettingsPresenter extends BasePresenter<MainSettingsView, ConfigurationInteractor3> {

    @Inject
    protected MainSettingsPresenter(@NonNull MainSettingsView view, @NonNull ConfigurationInteractor3 interactor) {
        super(view, interactor);
    }

    public void onStoreSettingsClick() {
        withView(MainSettingsView::openStoreSettings);
    }

    public void onLanguageClick() {
        withView(MainSettingsView::openLanguageSelection);
    }

    public void onPermissionsClick() {
        withView(MainSettingsView::openLanguagePermissions);
    }

    public void onNotificationsClick() {
        withView(MainSettingsView::openNotificationSettings);
    }

    public void loadVisibility() {
        // The language flag arrives through the success callback. onVisibilityError swallows
        // failures, so on error setLanguageVisibility is not called and the row keeps its current
        // visibility.
        interactor.fetchMultiLanguageEnabled(this::onLanguageVisibilityLoaded, MainSettingsPresenter::onVisibilityError);
    }

    private void onLanguageVisibilityLoaded(Boolean enabled) throws Exception {
        withView(mainSettingsView -> applyLanguageVisibility(enabled, mainSettingsView));
    }

    /**
     * enabled is unboxed when passed to setLanguageVisibility, so the callback must deliver a
     * non-null Boolean.
     */
    private static void applyLanguageVisibility(Boolean enabled, MainSettingsView mainSettingsView) {
        mainSettingsView.setLanguageVisibility(enabled);
    }

    private static void onVisibilityError(Throwable throwable) throws Exception {
        // NOOP
    }

    public void loadPermissionsVisibility(boolean isMobile) {
        withView(mainSettingsView -> applyPermissionsVisibility(mainSettingsView));
    }

    /**
     * Unlike the language flag, this value is read synchronously from interactor.isEnabled each
     * time it runs.
     */
    private void applyPermissionsVisibility(MainSettingsView mainSettingsView) {
        mainSettingsView.setPermissionsVisibility(interactor.isEnabled());
    }
}
