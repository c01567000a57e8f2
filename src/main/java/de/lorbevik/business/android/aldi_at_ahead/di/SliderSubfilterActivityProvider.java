package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;

import javax.inject.Provider;

/**
 * Provider of SliderSubfilterActivity. Each get() takes an ActivityModule and an Activity from its
 * two providers and returns the module's provideSliderSubfilterActivity result for that Activity.
 * Nothing is stored between calls.
 */
public final class SliderSubfilterActivityProvider implements Provider<SliderSubfilterActivity> {
  private final Provider<ActivityModule> moduleProvider;

  private final Provider<Activity> contextProvider;

  public SliderSubfilterActivityProvider(Provider<ActivityModule> moduleProvider,
                                         Provider<Activity> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SliderSubfilterActivity get() {
    return proxyProvideSliderSubfilterActivity(moduleProvider.get(), contextProvider.get());
  }

  public static SliderSubfilterActivity proxyProvideSliderSubfilterActivity(ActivityModule instance,
                                                                            Activity context) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException before any
    // injection point sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideSliderSubfilterActivity(context));
  }
}
