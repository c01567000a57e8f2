package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import dagger.MembersInjector;

public final class RatingsActivityMembersInjector implements MembersInjector<RatingsActivity> {
    /**
     * Assigns the field directly, so presenter must stay visible within this package.
     */
    public static void injectPresenter(RatingsActivity instance,
            RatingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
