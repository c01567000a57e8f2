package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;

import javax.inject.Provider;

/**
 * Supplies SettingsActivity. Each get() fetches an ActivityModule and an Activity and returns
 * provideSettingsActivity of that Activity. No instance is cached, so every call runs the module
 * method again.
 */
public final class SettingsActivityProvider implements Provider<SettingsActivity> {
  private final Provider<ActivityModule> moduleProvider;

  private final Provider<Activity> contextProvider;

  public SettingsActivityProvider(Provider<ActivityModule> moduleProvider,
                                  Provider<Activity> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsActivity get() {
    return proxyProvideSettingsActivity(moduleProvider.get(), contextProvider.get());
  }

  public static SettingsActivity proxyProvideSettingsActivity(ActivityModule instance,
                                                              Activity context) {
    // The static form lets a caller skip get() and pass both values directly; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsActivity(context));
  }
}
