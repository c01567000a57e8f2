/*
 * Declares the one call that fills a StoreSettingsFragment's injected members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings;

public interface StoreSettingsFragmentInjector {
    void inject(StoreSettingsFragment fragment);
}
