/*
 * Dagger factory for GenericInfoPresenter. get() asks each of its three providers for one
 * dependency and passes them to newInstance, which calls the package-visible constructor. Because
 * newInstance always uses new, every get() call returns a new presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.AsyncMapInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.legal.LegalMapperFactory;

public final class GenericInfoPresenterFactory implements Provider {
  private final Provider<GenericInfoView> viewProvider;

  private final Provider<AsyncMapInteractor> interactorProvider;

  private final Provider<LegalMapperFactory> legalMapperProvider;

  public GenericInfoPresenterFactory(Provider<GenericInfoView> viewProvider,
      Provider<AsyncMapInteractor> interactorProvider,
      Provider<LegalMapperFactory> legalMapperProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.legalMapperProvider = legalMapperProvider;
  }

  @Override
  public GenericInfoPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get(), legalMapperProvider.get());
  }

  /**
   * Static, so a presenter can be built from dependencies that are already resolved without
   * creating a factory.
   */
  public static GenericInfoPresenter newInstance(GenericInfoView view,
      AsyncMapInteractor interactor, LegalMapperFactory legalMapper) {
    return new GenericInfoPresenter(view, interactor, legalMapper);
  }
}
