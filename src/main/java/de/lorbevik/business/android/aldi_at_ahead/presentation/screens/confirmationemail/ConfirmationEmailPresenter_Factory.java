/*
 * Creates ConfirmationEmailPresenter instances from providers for its view and interactor. get
 * asks both providers again on each call, so every call builds a new presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

import javax.inject.Provider;

public final class ConfirmationEmailPresenter_Factory implements Provider<ConfirmationEmailPresenter> {
  private final Provider<ConfirmationEmailView> viewProvider;

  private final Provider<ConfigurationInteractor3> interactorProvider;

  public ConfirmationEmailPresenter_Factory(Provider<ConfirmationEmailView> viewProvider,
      Provider<ConfigurationInteractor3> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConfirmationEmailPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static ConfirmationEmailPresenter newInstance(ConfirmationEmailView view,
      ConfigurationInteractor3 interactor) {
    // Being in the same package gives access to the protected constructor; callers that already
    // have both dependencies can skip the providers.
    return new ConfirmationEmailPresenter(view, interactor);
  }
}
