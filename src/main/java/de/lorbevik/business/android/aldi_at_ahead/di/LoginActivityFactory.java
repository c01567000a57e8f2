/*
 * Supplies a LoginActivity by passing the Activity from activityProvider to
 * module.provideLoginActivity and rejecting null with NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;

import javax.inject.Provider;

public final class LoginActivityFactory implements Provider<LoginActivity> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public LoginActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginActivity get() {
    // Every call reads activityProvider anew and runs create; no result is kept.
    return create(module, activityProvider.get());
  }

  public static LoginActivity create(ActivityModule module, Activity activity) {
    // Any exception from provideLoginActivity propagates unchanged, since the null check runs only
    // after it returns.
    return Preconditions.checkNotNullFromProvides(module.provideLoginActivity(activity));
  }
}
