/*
 * Turns the current Activity into a RedeemVoucherActivity through
 * ActivityModule.provideRedeemVoucherActivity. ActivityBindingModule relies on this binding when
 * DropshipVoucherView is requested.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;

import javax.inject.Provider;

public final class RedeemVoucherActivityFactory implements Provider<RedeemVoucherActivity> {

    private final ActivityModule activityModule;
    private final Provider<Activity> activityProvider;

    public RedeemVoucherActivityFactory(ActivityModule activityModule, Provider<Activity> activityProvider) {
        this.activityModule = activityModule;
        this.activityProvider = activityProvider;
    }

    /**
     * Throws NullPointerException if the module yields null for the given activity.
     */
    public static RedeemVoucherActivity provideRedeemVoucherActivity(ActivityModule activityModule, Activity activity) {
        return Preconditions.checkNotNullFromProvides(activityModule.provideRedeemVoucherActivity(activity));
    }

    @Override
    public RedeemVoucherActivity get() {
        // Reads the activity provider on each call and keeps no result.
        return provideRedeemVoucherActivity(activityModule, activityProvider.get());
    }

}
