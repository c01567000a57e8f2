/*
 * Provides a RatingsActivity by handing the activity from baseActivityProvider to
 * ActivityModule.provideRatingsActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;

import javax.inject.Provider;

public final class RatingsActivityFactory implements Provider<RatingsActivity> {
  private final ActivityModule module;

  private final Provider<Activity> baseActivityProvider;

  public RatingsActivityFactory(ActivityModule module,
      Provider<Activity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  /**
   * Asks baseActivityProvider anew each call and keeps nothing, so scoping lies with that
   * provider.
   */
  @Override
  public RatingsActivity get() {
    return provideRatingsActivity(module, baseActivityProvider.get());
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so null
   * never escapes.
   */
  public static RatingsActivity provideRatingsActivity(ActivityModule instance,
      Activity baseActivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatingsActivity(baseActivity));
  }
}
