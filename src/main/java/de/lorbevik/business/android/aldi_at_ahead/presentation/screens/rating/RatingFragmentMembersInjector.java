package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import dagger.MembersInjector;

public final class RatingFragmentMembersInjector implements MembersInjector<ReviewListFragment> {
    /**
     * Assigns the field directly, so presenter must stay visible within this package.
     */
    public static void injectPresenter(ReviewListFragment instance,
            ReviewsPresenter presenter) {
        instance.presenter = presenter;
    }
}
