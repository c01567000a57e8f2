/*
 * Supplies a MainActivity by passing the Activity from activityProvider to
 * module.provideMainActivity and turning a null result into NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;

import javax.inject.Provider;

public final class MainActivityFactory implements Provider<MainActivity> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public MainActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainActivity get() {
    // Nothing is cached: activityProvider is asked again and create runs on every call.
    return create(module, activityProvider.get());
  }

  public static MainActivity create(ActivityModule module, Activity activity) {
    // Static counterpart of get that takes the Activity directly instead of a provider.
    return Preconditions.checkNotNullFromProvides(module.provideMainActivity(activity));
  }
}
