/*
 * Assigns a RatingWritePresenter to a WriteRatingFragment's presenter field. injectMembers takes a
 * new value from the provider on each call, while the static injectPresenter lets code that
 * already holds a presenter set it directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WriteRatingActivityMembersInjector implements MembersInjector<WriteRatingFragment> {
    private final Provider<RatingWritePresenter> presenterProvider;

    public WriteRatingActivityMembersInjector(Provider<RatingWritePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WriteRatingFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(WriteRatingFragment instance,
            RatingWritePresenter presenter) {
        instance.presenter = presenter;
    }
}
