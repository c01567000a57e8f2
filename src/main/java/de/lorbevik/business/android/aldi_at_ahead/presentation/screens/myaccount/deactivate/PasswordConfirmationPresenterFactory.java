/*
 * Creates PasswordConfirmationPresenter only through the static newInstance, which passes the view
 * and interactor straight to the constructor. The Provider method get always throws
 * UnsupportedOperationException.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeactivateAccountInteractor;

/**
 * The factory to create presenter.
 *
 */
public final class PasswordConfirmationPresenterFactory implements Provider {

    public static PasswordConfirmationPresenter newInstance(PasswordConfirmationView view, DeactivateAccountInteractor interactor) {
        return new PasswordConfirmationPresenter(view, interactor);
    }

    @Override
    public PasswordConfirmationPresenter get() {
        throw new UnsupportedOperationException("Must be injected manually");
    }
}
