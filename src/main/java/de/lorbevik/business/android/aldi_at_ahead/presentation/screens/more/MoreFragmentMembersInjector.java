package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;

/**
 * These setters write the fields directly, so analytics and presenter in MoreFragment must not be
 * private.
 */
public final class MoreFragmentMembersInjector implements MembersInjector<MoreFragment> {

    public static void injectAnalytics(MoreFragment instance, AnalyticsTracker analytics) {
        instance.aldiAnalytics = analytics;
    }

    public static void injectPresenter(MoreFragment instance, MoreMenuPresenter presenter) {
        instance.presenter = presenter;
    }
}
