/*
 * Sets the package-private presenter field of PasswordConfirmationFragment through the static
 * setter, which works because both share this package. The MembersInjector method injectMembers
 * always throws UnsupportedOperationException.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import dagger.MembersInjector;

/**
 * Used for dependency injection of the presenter into
 * {@link PasswordConfirmationFragment}
 *
 */
public final class PasswordConfirmationMembersInjector implements MembersInjector<PasswordConfirmationFragment>{
    public static void setPresenter(PasswordConfirmationFragment instance, PasswordConfirmationPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(PasswordConfirmationFragment instance) {
        throw new UnsupportedOperationException("Must be injected manually");
    }
}
