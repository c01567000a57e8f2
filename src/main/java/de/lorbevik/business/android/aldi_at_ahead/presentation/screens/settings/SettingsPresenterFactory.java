package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Provider {
  /**
   * Calls the package-private constructor, so this factory must stay in the same package.
   */
  public static SettingsPresenter newInstance(SettingsView view, ConfigurationInteractor3 interactor3) {
    return new SettingsPresenter(view, interactor3);
  }
}
