package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write;

import dagger.MembersInjector;

public final class WriteRatingActivityMembersInjector implements MembersInjector<WriteRatingFragment> {
    /**
     * Assigns the field directly, so presenter must stay visible within this package.
     */
    public static void injectPresenter(WriteRatingFragment instance,
            RatingWritePresenter presenter) {
        instance.presenter = presenter;
    }
}
