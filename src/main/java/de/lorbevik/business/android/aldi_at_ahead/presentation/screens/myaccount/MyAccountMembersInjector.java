/*
 * Sets MyAccountFragment's analyticsTracker and presenter fields from two providers. injectMembers
 * asks the tracker provider first and then the presenter provider, taking a new value from each on
 * every call. Each static setter writes one field and can be used alone with a ready object. Both
 * direct field writes require the fields to stay visible within this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class MyAccountMembersInjector implements MembersInjector<MyAccountFragment> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<MyAccountPresenter> presenterProvider;

    public MyAccountMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
                                    Provider<MyAccountPresenter> presenterProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyAccountFragment instance) {
        injectTracker(instance, analyticsTrackerProvider.get());
        injectAccountCallbacks(instance, presenterProvider.get());
    }

    public static void injectTracker(MyAccountFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectAccountCallbacks(MyAccountFragment instance, MyAccountPresenter presenter) {
        instance.presenter = presenter;
    }
}
