/*
 * Resolves SortingItemsActivity by casting the provided Activity through
 * ActivityModule.provideSortingItemsActivity and rejecting null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;

import javax.inject.Provider;

public final class SortingItemsActivityFactory implements Provider<SortingItemsActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public SortingItemsActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SortingItemsActivity get() {
    // Fetches the Activity on every call; nothing is cached in this class.
    return create(module, activityProvider.get());
  }

  public static SortingItemsActivity create(ActivityModule module, Activity activity) {
    // Any other Activity type throws ClassCastException inside the module's cast.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSortingItemsActivity(activity));
  }
}
