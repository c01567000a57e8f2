/*
 * Resolves ConfirmationEmailActivity by casting the provided Activity through
 * ActivityModule.provideConfirmationEmailActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;

import javax.inject.Provider;

public final class ConfirmationEmailActivityFactory implements Provider<ConfirmationEmailActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public ConfirmationEmailActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConfirmationEmailActivity get() {
    // Fetches the Activity on each call; nothing from an earlier call is reused.
    return create(module, activityProvider.get());
  }

  public static ConfirmationEmailActivity create(ActivityModule module, Activity activity) {
    // Null from the module is rejected with NullPointerException, and a wrong screen type fails
    // inside the module's cast.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfirmationEmailActivity(activity));
  }
}
