/*
 * Drives the deactivate-account screen through DeactivateAccountInteractor and calls back into the
 * view only when one is attached. checkDeactivation fetches the auth user and picks between the
 * password dialog and the nested password screen. deactivate shows an overlay, logs in and then
 * logs out. A successful logout hides the overlay and asks for confirmation, while login errors
 * hide the overlay and react by error type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeactivateAccountInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import javax.inject.Inject;

import timber.log.Timber;

public class DeactivateAccountPresenter extends BasePresenter<DeactivateAccountView, DeactivateAccountInteractor> {

    @Inject
    protected DeactivateAccountPresenter(@NonNull final DeactivateAccountView view, @NonNull final DeactivateAccountInteractor interactor) {
        super(view, interactor);
    }

    public void deactivate() {
        ifViewAttached(BaseView::showOverlay);
        interactor.login("password", this::checkAccountStatus, this::onDeactivateError);
    }

    private void checkAccountStatus() throws Exception {
        interactor.logout(this::onCheckSuccess, this::onDeactivateFailed);
    }

    private void onCheckSuccess() {
        ifViewAttached(DeactivateAccountPresenter::onConfirmRequired);
    }

    /**
     * Static so it can serve as a method reference for ifViewAttached. The overlay is hidden
     * before the dialog opens.
     */
    private static void onConfirmRequired(DeactivateAccountView target) {
        target.hideOverlay();
        target.showConfirmDialog();
    }

    private static void onDeactivateSuccess(DeactivateAccountView target) {
        target.hideOverlay();
        target.navigateHome();
    }

    private void onDeactivateError(@NonNull DeactivateAccountInteractor.LoginError error) {
        ifViewAttached(BaseView::hideOverlay);

        // INVALID_TOKEN only hides the keyboard and shows no dialog. Every other LoginError shows
        // the generic error dialog.
        switch (error) {
            case INVALID_TOKEN:
                ifViewAttached(BaseView::hideKeyboard);
                break;
            default:
                ifViewAttached(BaseView::showErrorDialog);
                break;
        }
    }

    private void onDeactivateFailed(Throwable error) {
        Timber.d(error);
        ifViewAttached(DeactivateAccountPresenter::onDeactivateSuccess);
    }

    public void checkDeactivation() {
        // Fetch failures are only logged, so in that case the screen does not change.
        interactor.fetchToken(authUser -> onDeactivateResult(authUser), Timber::d);
    }

    /**
     * A logged-in user confirms through a dialog. Otherwise the nested password screen opens.
     */
    private void onDeactivateResult(AuthUser authUser) throws Exception {
        if (authUser.isLoggedIn()) {
            ifViewAttached(DeactivateAccountView::showPasswordDialog);
        } else {
            ifViewAttached(DeactivateAccountView::goToPasswordConfirmation);
        }
    }
}
