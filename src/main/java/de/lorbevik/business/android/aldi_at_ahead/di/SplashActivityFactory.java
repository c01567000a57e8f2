/*
 * Resolves SplashActivity by casting the Activity from its provider through
 * ActivityModule.provideSplashActivity, then guarding against null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;

import javax.inject.Provider;

public final class SplashActivityFactory implements Provider<SplashActivity> {
  /**
   * Kept only so the instance method provideSplashActivity can be called; ActivityModule has no
   * fields.
   */
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public SplashActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashActivity get() {
    // Re-fetches and re-casts the Activity on each call.
    return create(module, activityProvider.get());
  }

  /**
   * An Activity that is not a SplashActivity makes ActivityModule throw ClassCastException. A null
   * Activity reaches dagger.internal.Preconditions.d as null.
   */
  public static SplashActivity create(ActivityModule module, Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSplashActivity(activity));
  }
}
