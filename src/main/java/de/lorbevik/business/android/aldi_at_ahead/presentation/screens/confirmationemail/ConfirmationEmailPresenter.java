/*
 * Turns the confirmation screen's button and login-result events into navigation calls on the
 * view. Each method only forwards to one view method through ifViewAttached and keeps no state of
 * its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import javax.inject.Inject;

public class ConfirmationEmailPresenter extends BasePresenter<ConfirmationEmailView, ConfigurationInteractor3> {

    @Inject
    protected ConfirmationEmailPresenter(@NonNull ConfirmationEmailView view,
                                         @NonNull ConfigurationInteractor3 interactor) {
        super(view, interactor);
    }

    /**
     * Called after the login screen returns RESULT_OK; it ends the confirmation screen with
     * success.
     */
    public void onConfirmed() {
        ifViewAttached(ConfirmationEmailView::finishWithSuccess);
    }

    /**
     * Goes to login; the result comes back to the activity's launcher, not to this presenter.
     */
    public void login() {
        ifViewAttached(ConfirmationEmailView::openLoginScreen);
    }

    /**
     * The guest path opens the main screen, which clears the task.
     */
    public void continueAsGuest() {
        ifViewAttached(ConfirmationEmailView::openMainScreen);
    }
}
