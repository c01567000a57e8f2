/*
 * Injects the presenter into a FilterActivity. injectMembers asks the provider for a presenter on
 * each call and assigns it straight to the activity's package-private field. The static
 * injectPresenter can do the same with a presenter the caller already holds.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivityMembersInjector implements MembersInjector<FilterActivity> {
    private final Provider<FilterPresenter> presenterProvider;

    public FilterActivityMembersInjector(Provider<FilterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FilterActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(FilterActivity instance, FilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
