/*
 * A Dagger members injector for ShopFragment: injectMembers takes one value from each provider and
 * writes the presenter first, then the analytics tracker, straight into the fragment's
 * package-visible fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class ShopMembersInjector implements MembersInjector<ShopFragment> {
    @Override
    public void injectMembers(ShopFragment instance) {
        injectPresenter(instance, this.injectedPresenterProvider.get());
        injectAnalytics(instance, this.analyticsProvider.get());
    }

    public ShopMembersInjector(Provider<ShopPresenter> injectedPresenterProvider,
            Provider<AnalyticsTracker> analyticsProvider) {
        this.injectedPresenterProvider = injectedPresenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    private final Provider<ShopPresenter> injectedPresenterProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Static setters let injection happen without an injector instance; they do no null check, so
     * a null from a provider is stored as it is.
     */
    public static void injectPresenter(ShopFragment instance, ShopPresenter presenter) {
        instance.injectedPresenter = presenter;
    }

    public static void injectAnalytics(ShopFragment instance, AnalyticsTracker analytics) {
        instance.analyticsTracker = analytics;
    }
}
