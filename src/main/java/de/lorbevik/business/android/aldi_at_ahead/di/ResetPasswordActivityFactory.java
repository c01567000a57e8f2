/*
 * Resolves ResetPasswordActivity, the object behind ResetPasswordView, from the current Activity
 * via ActivityModule.provideResetPasswordActivity, with a null check.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;

import javax.inject.Provider;

public final class ResetPasswordActivityFactory implements Provider<ResetPasswordActivity> {

    private final ActivityModule activityModule;
    private final Provider<Activity> activityProvider;

    public ResetPasswordActivityFactory(ActivityModule activityModule, Provider<Activity> activityProvider) {
        this.activityModule = activityModule;
        this.activityProvider = activityProvider;
    }

    /**
     * Static entry point for callers that already have the module and activity; get() uses it too.
     */
    public static ResetPasswordActivity provideResetPasswordActivity(ActivityModule activityModule, Activity activity) {
        return Preconditions.checkNotNullFromProvides(activityModule.provideResetPasswordActivity(activity));
    }

    @Override
    public ResetPasswordActivity get() {
        // The activity is fetched from the provider on every call and never stored.
        return provideResetPasswordActivity(activityModule, activityProvider.get());
    }

}
