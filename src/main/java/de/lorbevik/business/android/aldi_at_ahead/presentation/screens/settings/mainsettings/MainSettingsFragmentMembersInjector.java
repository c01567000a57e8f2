/*
 * Writes the presenter into MainSettingsFragment's package-visible presenter field, without any
 * checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

import dagger.MembersInjector;

public final class MainSettingsFragmentMembersInjector implements MembersInjector<MainSettingsFragment> {
  public static void injectPresenter(MainSettingsFragment instance, MainSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
