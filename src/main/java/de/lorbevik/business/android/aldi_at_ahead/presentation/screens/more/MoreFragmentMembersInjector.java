/*
 * Fills the analytics tracker and presenter fields of a MoreFragment from two providers.
 * injectMembers asks each provider for a value on every call and assigns analytics before the
 * presenter. The static setters let other code assign a single field without going through
 * providers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;

public final class MoreFragmentMembersInjector implements MembersInjector<MoreFragment> {

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<MoreMenuPresenter> presenterProvider;

    public MoreFragmentMembersInjector(Provider<AnalyticsTracker> analyticsProvider,
            Provider<MoreMenuPresenter> presenterProvider) {
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MoreFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectAnalytics(MoreFragment instance, AnalyticsTracker analytics) {
        // Writes the field directly, so it must be visible to this class within the package.
        instance.aldiAnalytics = analytics;
    }

    public static void injectPresenter(MoreFragment instance, MoreMenuPresenter presenter) {
        instance.presenter = presenter;
    }
}
