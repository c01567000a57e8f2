package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;

import javax.inject.Provider;

/**
 * Supplies SocialLoginActivity. Each get() obtains an ActivityModule and an Activity from the
 * wrapped providers and returns the module's provideSocialLoginActivity result for that Activity.
 * Because nothing is cached, every call repeats both lookups.
 */
public final class SocialLoginActivityProvider implements Provider<SocialLoginActivity> {
  private final Provider<ActivityModule> moduleProvider;

  private final Provider<Activity> contextProvider;

  public SocialLoginActivityProvider(Provider<ActivityModule> moduleProvider,
                                     Provider<Activity> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialLoginActivity get() {
    return proxyProvideSocialLoginActivity(moduleProvider.get(), contextProvider.get());
  }

  public static SocialLoginActivity proxyProvideSocialLoginActivity(ActivityModule instance,
                                                                    Activity context) {
    // A null result from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSocialLoginActivity(context));
  }
}
