/*
 * Dagger factory that builds a new SliderSubfilterPresenter on each get() call from the current
 * values of the view and interactor providers. The static newInstance builds one from given
 * values. Being in the same package, it can call the package-private @Inject constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

import javax.inject.Provider;

public final class SliderSubfilterPresenter_Factory implements Provider<SliderSubfilterPresenter> {
  private final Provider<SliderSubfilterView> sliderSubfilterViewProvider;

  private final Provider<ConfigurationInteractor3> configurationInteractorProvider;

  public SliderSubfilterPresenter_Factory(Provider<SliderSubfilterView> sliderSubfilterViewProvider,
      Provider<ConfigurationInteractor3> configurationInteractorProvider) {
    this.sliderSubfilterViewProvider = sliderSubfilterViewProvider;
    this.configurationInteractorProvider = configurationInteractorProvider;
  }

  @Override
  public SliderSubfilterPresenter get() {
    // A fresh value is taken from each provider on every call, so any sharing of instances depends
    // on the providers.
    return newInstance(sliderSubfilterViewProvider.get(), configurationInteractorProvider.get());
  }

  public static SliderSubfilterPresenter newInstance(SliderSubfilterView sliderSubfilterView,
      ConfigurationInteractor3 configurationInteractor3) {
    return new SliderSubfilterPresenter(sliderSubfilterView, configurationInteractor3);
  }
}
