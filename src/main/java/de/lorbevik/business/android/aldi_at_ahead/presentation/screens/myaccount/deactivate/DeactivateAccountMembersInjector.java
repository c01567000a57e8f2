/*
 * Assigns the package-private presenter field through the static setter, which works because both
 * classes share this package. injectMembers always throws UnsupportedOperationException, so that
 * entry point cannot be used.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import dagger.MembersInjector;

/**
 * Used for dependency injection of the presenter into
 * {@link DeactivateAccountFragment}
 *
 */
public final class DeactivateAccountMembersInjector implements MembersInjector<DeactivateAccountFragment>{
    public static void setPresenter(DeactivateAccountFragment instance, DeactivateAccountPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(DeactivateAccountFragment instance) {
        throw new UnsupportedOperationException("Must be injected manually");
    }
}
