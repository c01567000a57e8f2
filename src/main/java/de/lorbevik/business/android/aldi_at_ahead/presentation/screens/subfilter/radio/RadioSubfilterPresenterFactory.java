/*
 * Creates RadioSubfilterPresenter instances for the injection graph. get resolves the view and the
 * interactor from their providers on each call, then passes them to newInstance. newInstance can
 * also be called directly with values already resolved. The class sits in the presenter's package
 * because that constructor is package-private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

import javax.inject.Provider;

public final class RadioSubfilterPresenterFactory implements Provider {
  private final Provider<RadioSubfilterView> viewProvider;
  private final Provider<ConfigurationInteractor3> interactorProvider;

  public RadioSubfilterPresenterFactory(Provider<RadioSubfilterView> viewProvider,
      Provider<ConfigurationInteractor3> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RadioSubfilterPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static RadioSubfilterPresenter newInstance(RadioSubfilterView view,
      ConfigurationInteractor3 interactor) {
    return new RadioSubfilterPresenter(view, interactor);
  }
}
