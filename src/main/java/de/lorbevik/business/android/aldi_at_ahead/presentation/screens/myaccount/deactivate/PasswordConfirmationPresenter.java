/*
 * Keeps the typed password and drives the password confirmation screen through
 * DeactivateAccountInteractor. onPasswordChanged stores each edit, clears a shown wrong-password
 * error once, and toggles the submit button only when the text moves between empty and non-empty.
 * deactivate logs in with the stored password and, if login succeeds, logs out. After logout
 * reports back, the view gets the confirmation popup and two tracking calls. Login errors hide the
 * overlay and trigger a reaction that depends on the error type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeactivateAccountInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class PasswordConfirmationPresenter extends BasePresenter<PasswordConfirmationView, DeactivateAccountInteractor> {

    /**
     * Last value from onPasswordChanged. deactivate sends it to login.
     */
    private String password;

    /**
     * Mirrors the submit button state so setSubmitEnabled is called only on a change. For example,
     * typing "a", "ab", "abc" enables the button once, and deleting back to "" disables it once.
     */
    private boolean passwordValid = false;
    /**
     * Set by an INCORRECT_PASSWORD error and reset by the next text change, which also clears the
     * error on the view.
     */
    private boolean wrongPassword = false;

    @Inject
    protected PasswordConfirmationPresenter(@NonNull final PasswordConfirmationView view, @NonNull final DeactivateAccountInteractor interactor) {
        super(view, interactor);
    }

    public void deactivate() {
        ifViewAttached(BaseView::showOverlay);
        interactor.login(password, this::continueDeactivate, this::onDeactivateError);
    }

    private void continueDeactivate() throws Exception {
        interactor.logout(this::onDeactivated, this::onDeactivateFailed);
    }

    private void onDeactivated() {
        ifViewAttached(PasswordConfirmationPresenter::onDeactivateSuccess);
    }

    private static void onDeactivateSuccess(PasswordConfirmationView target) {
        target.hideOverlay();
        target.showConfirmPopup();
        target.trackScreenShown();
        target.trackConfirmed();
    }

    private void onDeactivateError(@NonNull DeactivateAccountInteractor.LoginError error) {
        ifViewAttached(BaseView::hideOverlay);

        // INVALID_TOKEN only hides the keyboard. INCORRECT_PASSWORD flags the field and shows the
        // inline error, and any other error shows the generic error dialog.
        switch (error) {
            case INVALID_TOKEN:
                ifViewAttached(BaseView::hideKeyboard);
                break;
            case INCORRECT_PASSWORD:
                wrongPassword = true;
                ifViewAttached(PasswordConfirmationView::showWrongPassword);
                break;
            default:
                ifViewAttached(BaseView::showErrorDialog);
                break;
        }
    }

    private void onDeactivateFailed(Throwable error) {
        Timber.d(error);
        onDeactivated();
    }

    public void goToHome() {
        ifViewAttached(PasswordConfirmationView::navigateHome);
    }

    public void onForgotPassword() {
        ifViewAttached(PasswordConfirmationView::openResetPassword);
    }

    public void onPasswordChanged(String password){
        this.password = password;

        if(wrongPassword){
            wrongPassword = false;
            ifViewAttached(PasswordConfirmationView::clearPasswordError);
        }

        // While passwordValid is already true, further non-empty edits match neither branch and
        // change nothing. While it is false, an empty edit also changes nothing.
        if(! passwordValid && TextFormatUtils.isNotEmpty(this.password)){
            this.passwordValid = true;
            ifViewAttached(PasswordConfirmationPresenter::enableSubmit);
        }else if (this.passwordValid && TextFormatUtils.isNullOrEmpty(password)){
            this.passwordValid = false;
            ifViewAttached(PasswordConfirmationPresenter::disableSubmit);
        }
    }

    private static void enableSubmit(PasswordConfirmationView view) {
        view.setSubmitEnabled(true);
    }

    private static void disableSubmit(PasswordConfirmationView view) {
        view.setSubmitEnabled(false);
    }
}
