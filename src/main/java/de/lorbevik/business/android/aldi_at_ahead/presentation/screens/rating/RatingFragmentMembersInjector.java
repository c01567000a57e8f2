/*
 * Sets the presenter field of a ReviewListFragment. injectMembers asks the provider for a
 * ReviewsPresenter on every call and hands it to the static injectPresenter, which callers that
 * already hold a presenter can use directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RatingFragmentMembersInjector implements MembersInjector<ReviewListFragment> {
    private final Provider<ReviewsPresenter> presenterProvider;

    public RatingFragmentMembersInjector(Provider<ReviewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ReviewListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ReviewListFragment instance,
            ReviewsPresenter presenter) {
        instance.presenter = presenter;
    }
}
