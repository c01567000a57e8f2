/*
 * Dagger factory that builds a RatingPresenter from three providers: view, interactor and mapper.
 * get() takes a fresh value from each provider on every call and passes them through newInstance,
 * so each call yields a new presenter. newInstance can also be called directly with values already
 * at hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.RatingMapper;

import javax.inject.Provider;

public final class RatingPresenter_Factory implements Provider<RatingPresenter> {
  private final Provider<RatingView> ratingViewProvider;

  private final Provider<ConfigurationInteractor3> configurationInteractorProvider;

  private final Provider<RatingMapper> ratingMapperProvider;

  public RatingPresenter_Factory(Provider<RatingView> ratingViewProvider,
      Provider<ConfigurationInteractor3> configurationInteractorProvider,
      Provider<RatingMapper> ratingMapperProvider) {
    this.ratingViewProvider = ratingViewProvider;
    this.configurationInteractorProvider = configurationInteractorProvider;
    this.ratingMapperProvider = ratingMapperProvider;
  }

  @Override
  public RatingPresenter get() {
    return newInstance(ratingViewProvider.get(), configurationInteractorProvider.get(), ratingMapperProvider.get());
  }

  public static RatingPresenter newInstance(RatingView ratingView,
      ConfigurationInteractor3 configurationInteractor3, RatingMapper ratingMapper) {
    // newInstance is in the same package as RatingPresenter, so it can reach the package-private
    // @Inject constructor.
    return new RatingPresenter(ratingView, configurationInteractor3, ratingMapper);
  }
}
