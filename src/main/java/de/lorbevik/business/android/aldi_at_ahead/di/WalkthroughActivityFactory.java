/*
 * Resolves WalkthroughActivity by casting the provided Activity through
 * ActivityModule.provideWalkthroughActivity and rejecting null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;

import javax.inject.Provider;

public final class WalkthroughActivityFactory implements Provider<WalkthroughActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public WalkthroughActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WalkthroughActivity get() {
    // Pulls a fresh Activity from the provider each time; no instance is kept.
    return create(module, activityProvider.get());
  }

  public static WalkthroughActivity create(ActivityModule module, Activity activity) {
    // Any Activity other than WalkthroughActivity throws ClassCastException in the module.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWalkthroughActivity(activity));
  }
}
