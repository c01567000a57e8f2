/*
 * Builds DeactivateAccountPresenter only through the static newInstance, which passes the view and
 * interactor straight to the constructor. The Provider method get always throws
 * UnsupportedOperationException.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeactivateAccountInteractor;

/**
 * The factory to create presenter.
 *
 */
public final class DeactivateAccountPresenterFactory implements Provider {

    public static DeactivateAccountPresenter newInstance(DeactivateAccountView view, DeactivateAccountInteractor interactor) {
        return new DeactivateAccountPresenter(view, interactor);
    }

    @Override
    public DeactivateAccountPresenter get() {
        throw new UnsupportedOperationException("Must be injected manually");
    }
}
