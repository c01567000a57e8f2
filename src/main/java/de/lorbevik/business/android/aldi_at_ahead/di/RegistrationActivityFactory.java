/*
 * Supplies the RegistrationActivity that ActivityBindingModule delegates RegistrationView to, by
 * passing the current Activity to ActivityModule.provideRegistrationActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;

import javax.inject.Provider;

public final class RegistrationActivityFactory implements Provider<RegistrationActivity> {

    /**
     * Held as an instance because provideRegistrationActivity is called on the module object, not
     * statically.
     */
    private final ActivityModule activityModule;
    private final Provider<Activity> activityProvider;

    public RegistrationActivityFactory(ActivityModule activityModule, Provider<Activity> activityProvider) {
        this.activityModule = activityModule;
        this.activityProvider = activityProvider;
    }

    public static RegistrationActivity provideRegistrationActivity(ActivityModule activityModule, Activity activity) {
        // A null from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(activityModule.provideRegistrationActivity(activity));
    }

    @Override
    public RegistrationActivity get() {
        return provideRegistrationActivity(activityModule, activityProvider.get());
    }

}
