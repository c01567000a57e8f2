/*
 * Provides a RadioSubfilterActivity by passing the activity from baseActivityProvider to
 * ActivityModule.provideRadioSubfilterActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;

import javax.inject.Provider;

public final class RadioSubfilterActivityFactory
    implements Provider<RadioSubfilterActivity> {
  private final ActivityModule module;

  private final Provider<Activity> baseActivityProvider;

  public RadioSubfilterActivityFactory(ActivityModule module,
      Provider<Activity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  /**
   * Fetches from baseActivityProvider each time and keeps no copy, so scoping belongs to that
   * provider.
   */
  @Override
  public RadioSubfilterActivity get() {
    return provideRadioSubfilterActivity(module, baseActivityProvider.get());
  }

  /**
   * Static for callers that already hold a module and an activity; a null from the module raises
   * NullPointerException via checkNotNullFromProvides.
   */
  public static RadioSubfilterActivity provideRadioSubfilterActivity(ActivityModule instance,
      Activity baseActivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideRadioSubfilterActivity(baseActivity));
  }
}
