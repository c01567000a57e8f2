/*
 * Operations the settings presenter invokes: show main settings, show the permission screen, go
 * back.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface SettingsView extends BaseView {
    void showMainSettings();

    void navigateBack();

    void showStoreLocatorPermission();
}
