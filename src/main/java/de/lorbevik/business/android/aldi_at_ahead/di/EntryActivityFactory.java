/*
 * Resolves EntryActivity by casting the provided Activity through
 * ActivityModule.provideEntryActivity and rejecting a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;

import javax.inject.Provider;

public final class EntryActivityFactory implements Provider<EntryActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public EntryActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EntryActivity get() {
    // Pulls a fresh Activity from the provider on each call; this class keeps no instance.
    return create(module, activityProvider.get());
  }

  public static EntryActivity create(ActivityModule module, Activity activity) {
    // Any Activity other than an EntryActivity throws ClassCastException in the module's cast.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntryActivity(activity));
  }
}
