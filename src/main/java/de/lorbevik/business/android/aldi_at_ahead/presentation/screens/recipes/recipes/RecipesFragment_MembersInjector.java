package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;

public final class RecipesFragment_MembersInjector implements MembersInjector<RecipesFragment> {

    @Override
    public void injectMembers(RecipesFragment instance) {
        injectPresenter(instance, instance.presenter);
        injectAnalytics(instance, instance.analyticsTracker);
    }

    /**
     * Stores the argument as given, replacing any earlier value. Being static, it needs no
     * injector instance.
     */
    public static void injectPresenter(RecipesFragment instance, RecipesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalytics(RecipesFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
