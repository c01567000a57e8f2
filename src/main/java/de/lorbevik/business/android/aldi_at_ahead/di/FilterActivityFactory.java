/*
 * Supplies a FilterActivity by passing the Activity from activityProvider to
 * module.provideFilterActivity and rejecting a null return with NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;

import javax.inject.Provider;

public final class FilterActivityFactory implements Provider<FilterActivity> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public FilterActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FilterActivity get() {
    // Nothing is kept between calls: activityProvider is asked again every time and create runs
    // anew.
    return create(module, activityProvider.get());
  }

  public static FilterActivity create(ActivityModule module, Activity activity) {
    // The null check runs after the module call, so any exception thrown inside
    // provideFilterActivity propagates unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideFilterActivity(activity));
  }
}
