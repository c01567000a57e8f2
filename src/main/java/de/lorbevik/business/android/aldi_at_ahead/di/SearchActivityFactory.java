/*
 * Derives the SearchActivity from the current Activity via ActivityModule.provideSearchActivity
 * and null-checks the result. get() reads the activity provider and then calls the static method.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;

import javax.inject.Provider;

public final class SearchActivityFactory implements Provider<SearchActivity> {

    private final ActivityModule activityModule;
    private final Provider<Activity> activityProvider;

    public SearchActivityFactory(ActivityModule activityModule, Provider<Activity> activityProvider) {
        this.activityModule = activityModule;
        this.activityProvider = activityProvider;
    }

    public static SearchActivity provideSearchActivity(ActivityModule activityModule, Activity activity) {
        // A null result becomes a NullPointerException, so SearchScreenView injection never
        // receives null.
        return Preconditions.checkNotNullFromProvides(activityModule.provideSearchActivity(activity));
    }

    @Override
    public SearchActivity get() {
        return provideSearchActivity(activityModule, activityProvider.get());
    }

}
