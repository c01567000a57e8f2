/*
 * Supplies a LanguageActivity by handing the Activity from activityProvider to
 * module.provideLanguageActivity, rejecting a null result with NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;

import javax.inject.Provider;

public final class LanguageActivityFactory implements Provider<LanguageActivity> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public LanguageActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LanguageActivity get() {
    // The provider is asked again on each call; nothing is cached.
    return create(module, activityProvider.get());
  }

  public static LanguageActivity create(ActivityModule module, Activity activity) {
    // Static, so it can be called with any module and Activity; it does the same work as get.
    return Preconditions.checkNotNullFromProvides(module.provideLanguageActivity(activity));
  }
}
