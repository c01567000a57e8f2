/*
 * Dagger members injector that fills the package-private presenter field of
 * SliderSubfilterActivity. injectMembers takes one presenter from the provider on each call and
 * passes it to the static injectPresenter, which only assigns the field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SliderSubfilterActivity_MembersInjector implements MembersInjector<SliderSubfilterActivity> {
  private final Provider<SliderSubfilterPresenter> presenterProvider;

  public SliderSubfilterActivity_MembersInjector(Provider<SliderSubfilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SliderSubfilterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SliderSubfilterActivity instance,
      SliderSubfilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
