/*
 * Provides a RatingSubfilterActivity by passing the activity from baseActivityProvider to
 * ActivityModule.provideRatingSubfilterActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;

import javax.inject.Provider;

public final class RatingSubfilterActivityFactory
    implements Provider<RatingSubfilterActivity> {
  private final ActivityModule module;

  private final Provider<Activity> baseActivityProvider;

  public RatingSubfilterActivityFactory(ActivityModule module,
      Provider<Activity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  /**
   * No result is stored; every call reads baseActivityProvider again, so whether instances are
   * shared depends on that provider.
   */
  @Override
  public RatingSubfilterActivity get() {
    return provideRatingSubfilterActivity(module, baseActivityProvider.get());
  }

  /**
   * If provideRatingSubfilterActivity returns null, checkNotNullFromProvides throws
   * NullPointerException rather than passing null on.
   */
  public static RatingSubfilterActivity provideRatingSubfilterActivity(ActivityModule instance,
      Activity baseActivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatingSubfilterActivity(baseActivity));
  }
}
