/*
 * Sets the presenter field of a RatingsActivity. injectMembers pulls a RatingsPresenter from the
 * provider each time it runs and passes it to the static injectPresenter, which assigns it with no
 * null check.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RatingsActivityMembersInjector implements MembersInjector<RatingsActivity> {
    private final Provider<RatingsPresenter> presenterProvider;

    public RatingsActivityMembersInjector(Provider<RatingsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RatingsActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RatingsActivity instance,
            RatingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
