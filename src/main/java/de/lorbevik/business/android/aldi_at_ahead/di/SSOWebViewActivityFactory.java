/*
 * Provides the SSOWebViewActivity behind SSOWebViewView by asking ActivityModule to derive it from
 * the Activity the provider yields. A null answer throws NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;

import javax.inject.Provider;

public final class SSOWebViewActivityFactory implements Provider<SSOWebViewActivity> {

    private final ActivityModule activityModule;
    private final Provider<Activity> activityProvider;

    public SSOWebViewActivityFactory(ActivityModule activityModule, Provider<Activity> activityProvider) {
        this.activityModule = activityModule;
        this.activityProvider = activityProvider;
    }

    /**
     * Holds the whole lookup; get() only adds the provider's activity.
     */
    public static SSOWebViewActivity provideSSOWebViewActivity(ActivityModule activityModule, Activity activity) {
        return Preconditions.checkNotNullFromProvides(activityModule.provideSSOWebViewActivity(activity));
    }

    @Override
    public SSOWebViewActivity get() {
        // No caching: the module is asked again each time.
        return provideSSOWebViewActivity(activityModule, activityProvider.get());
    }

}
