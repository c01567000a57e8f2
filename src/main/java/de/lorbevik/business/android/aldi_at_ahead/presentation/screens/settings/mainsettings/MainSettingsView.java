/*
 * Callbacks MainSettingsPresenter invokes on MainSettingsFragment to open screens and to show or
 * hide the language and permissions rows.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;

public interface MainSettingsView extends MainBaseView {

    void openStoreSettings();

    void openLanguageSelection();

    void openLanguagePermissions();

    void setLanguageVisibility(boolean enabled);

    void setPermissionsVisibility(boolean visible);

    void openNotificationSettings();
}
