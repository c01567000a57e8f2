/*
 * Static helper that assigns a given presenter to the settings activity's package-visible
 * presenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import dagger.MembersInjector;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {

  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
