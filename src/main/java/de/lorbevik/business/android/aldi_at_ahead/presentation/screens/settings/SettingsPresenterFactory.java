/*
 * Builds SettingsPresenter instances from a view provider and an interactor provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Provider {
  private final Provider<SettingsView> viewProvider;

  private final Provider<ConfigurationInteractor3> interactor3Provider;

  public SettingsPresenterFactory(Provider<SettingsView> viewProvider,
      Provider<ConfigurationInteractor3> interactor3Provider) {
    this.viewProvider = viewProvider;
    this.interactor3Provider = interactor3Provider;
  }

  @Override
  public SettingsPresenter get() {
    // Each call asks both providers again and returns a new presenter.
    return newInstance(viewProvider.get(), interactor3Provider.get());
  }

  /**
   * Static so generated code can construct the presenter without a factory instance.
   */
  public static SettingsPresenter newInstance(SettingsView view, ConfigurationInteractor3 interactor3) {
    return new SettingsPresenter(view, interactor3);
  }
}
