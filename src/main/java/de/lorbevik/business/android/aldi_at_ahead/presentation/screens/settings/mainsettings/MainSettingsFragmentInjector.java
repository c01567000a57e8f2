/*
 * Entry point that SettingsBaseFragment.inject calls on the fragment's component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

public interface MainSettingsFragmentInjector {
  void inject(MainSettingsFragment fragment);
}
