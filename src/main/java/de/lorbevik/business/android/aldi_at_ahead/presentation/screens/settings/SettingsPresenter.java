/*
 * Presenter for the settings activity. Back requests are turned into a navigateBack call on the
 * view. The redirect flag chooses between the store locator permission screen and the main
 * settings. SettingsActivity passes true only when its intent carries the redirect extra.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<SettingsView, ConfigurationInteractor3> {

    @Inject
    SettingsPresenter(@NonNull SettingsView view, @NonNull ConfigurationInteractor3 interactor3) {
        super(view, interactor3);
    }

    public void handleBackPress() {
        runOnView(SettingsView::navigateBack);
    }

    public void handleRedirect(boolean redirectToStoreLocator) {
        withViewIfElse(redirectToStoreLocator, SettingsView::showStoreLocatorPermission, SettingsView::showMainSettings);
    }
}
