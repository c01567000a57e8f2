/*
 * Fills a RecipesFragment's presenter and analyticsTracker fields from two Dagger providers. On
 * each call, injectMembers takes one value from each provider, presenter first, and passes it to a
 * static setter that only assigns the field. The setters can also be called directly with values
 * that are already built.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class RecipesFragment_MembersInjector implements MembersInjector<RecipesFragment> {
    private final Provider<RecipesPresenter> presenterProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public RecipesFragment_MembersInjector(Provider<RecipesPresenter> presenterProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(RecipesFragment instance) {
        // Whether get() returns a new or a shared instance depends on how each provider is bound.
        injectPresenter(instance, presenterProvider.get());
        injectAnalytics(instance, analyticsTrackerProvider.get());
    }

    public static void injectPresenter(RecipesFragment instance, RecipesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalytics(RecipesFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
