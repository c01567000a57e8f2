/*
 * Provider that builds a MainSettingsPresenter from a view Provider and an interactor Provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

import javax.inject.Provider;

public final class MainSettingsPresenterFactory implements Provider {
  private final Provider<MainSettingsView> viewProvider;

  private final Provider<ConfigurationInteractor3> interactorProvider;

  public MainSettingsPresenterFactory(Provider<MainSettingsView> viewProvider,
      Provider<ConfigurationInteractor3> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainSettingsPresenter get() {
    // Each get call asks both providers again and constructs a new presenter.
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static MainSettingsPresenter newInstance(MainSettingsView view,
      ConfigurationInteractor3 interactor) {
    // Being in the presenter's package lets this call the presenter's protected constructor.
    return new MainSettingsPresenter(view, interactor);
  }
}
