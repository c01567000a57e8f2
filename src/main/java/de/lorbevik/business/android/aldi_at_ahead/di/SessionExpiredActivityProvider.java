package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;

import javax.inject.Provider;

/**
 * Provider of SessionExpiredActivity. Each get() obtains an ActivityModule and an Activity from
 * the wrapped providers and returns the module's provideSessionExpiredActivity result for that
 * Activity. Nothing is kept between calls, so repeated get() calls repeat both lookups.
 */
public final class SessionExpiredActivityProvider implements Provider<SessionExpiredActivity> {
  private final Provider<ActivityModule> moduleProvider;

  private final Provider<Activity> contextProvider;

  public SessionExpiredActivityProvider(Provider<ActivityModule> moduleProvider,
                                        Provider<Activity> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionExpiredActivity get() {
    return proxyProvideSessionExpiredActivity(moduleProvider.get(), contextProvider.get());
  }

  public static SessionExpiredActivity proxyProvideSessionExpiredActivity(ActivityModule instance,
                                                                          Activity context) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionExpiredActivity(context));
  }
}
