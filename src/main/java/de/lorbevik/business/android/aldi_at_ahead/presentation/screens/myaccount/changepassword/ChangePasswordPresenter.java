/*
 * Holds the change-password form state and decides what the view shows. The fragment passes each
 * edit to setCurrentPassword or setNewPassword, which clear any pending error for that field and
 * recompute whether submit is enabled. changePassword first checks the new password against the
 * policy that loadConfiguration chose, and calls the interactor only if it passes. The interactor
 * callbacks hide the overlay and map each outcome to a view action. The success dialog calls back
 * into onLogoutClicked. Every view call goes through ifViewAttached.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ChangePasswordInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.PasswordValidator;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryChecker;

import javax.inject.Inject;

import timber.log.Timber;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView, ChangePasswordInteractor> {

    @NonNull
    private PasswordValidator passwordValidator;
    private CountryChecker appEnvironment;

    /**
     * Latest field texts, as sent by the fragment's listeners.
     */
    private String currentPassword;
    private String newPassword;
    /**
     * Mirrors the button state, so the view is told only when it changes.
     */
    private boolean submitEnabled;
    /**
     * Stays false until configuration arrives, so a submit before that validates with the DEFAULT
     * policy.
     */
    private boolean strictPolicy = false;
    /**
     * Set when that field's error is shown, so the next edit of the field clears the error once.
     */
    private boolean currentPasswordError = false;
    private boolean newPasswordError = false;

    @Inject
    protected ChangePasswordPresenter(@NonNull ChangePasswordView view,
            @NonNull ChangePasswordInteractor interactor,
            @NonNull PasswordValidator passwordValidator, @NonNull CountryChecker appEnvironment) {
        super(view, interactor);
        this.passwordValidator = passwordValidator;
        this.appEnvironment = appEnvironment;
    }

    private void updateSubmitState() {
        boolean shouldEnable = (TextFormatUtils.isNotEmpty(currentPassword)
                && TextFormatUtils.isNotEmpty(newPassword));

        // Example: with both fields filled and submit off, submit is turned on; emptying either
        // field turns it off; edits that do not change the state make no view call.
        if (shouldEnable && !submitEnabled) {
            setSubmitEnabled(true);
        } else if (!shouldEnable && submitEnabled) {
            setSubmitEnabled(false);
        }
    }

    private void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        ifViewAttached(view -> view.setSubmitEnabled(submitEnabled));
    }

    private void onConfigurationLoaded(AppConfigurationModel configuration) throws Exception {
        // AT and DE always use the strict policy; other countries follow the voucher flag.
        if (appEnvironment.isCountryAT() || appEnvironment.isCountryDE()) {
            strictPolicy = true;
        } else {
            strictPolicy = configuration.getVoucherEnabled();
        }
    }

    public void setCurrentPassword(@NonNull String password) {
        currentPassword = password;
        if (currentPasswordError) {
            currentPasswordError = false;
            ifViewAttached(ChangePasswordView::clearCurrentPasswordError);
        }
        updateSubmitState();
    }

    public void setNewPassword(@NonNull String password) {
        newPassword = password;
        if (newPasswordError) {
            newPasswordError = false;
            ifViewAttached(ChangePasswordView::clearNewPasswordError);
        }
        updateSubmitState();
    }

    public void changePassword() {
        // Fails without a network call; submit stays off until the next new-password edit clears
        // the error and turns it back on.
        if (!passwordValidator.isValidPassword(newPassword, strictPolicy ? "de" : "DEFAULT")) {
            newPasswordError = true;
            ifViewAttached(ChangePasswordView::showNewPasswordError);
            setSubmitEnabled(false);
        } else {
            // The overlay stays up until an interactor callback hides it.
            ifViewAttached(BaseView::showOverlay);
            // The current and new passwords go to the interactor; success goes to
            // onPasswordChanged and failure to onChangePasswordError.
            interactor.login(currentPassword, newPassword, this::onPasswordChanged,
                    this::onChangePasswordError);
        }
    }

    public void onLogoutClicked() {
        logout();
    }

    public void onForgotPasswordClicked() {
        ifViewAttached(ChangePasswordView::openResetPassword);
    }

    private void onChangePasswordError(@NonNull ChangePasswordInteractor.LoginError error) {
        ifViewAttached(BaseView::hideOverlay);

        // INVALID_TOKEN only hides the keyboard; INCORRECT_PASSWORD and INVALID_PASSWORD mark
        // their field the same way local validation does; any other error opens the generic
        // dialog.
        switch (error) {
            case INVALID_TOKEN:
                ifViewAttached(BaseView::hideKeyboard);
                break;
            case INCORRECT_PASSWORD:
                currentPasswordError = true;
                ifViewAttached(ChangePasswordView::showCurrentPasswordError);
                setSubmitEnabled(false);
                break;
            case INVALID_PASSWORD:
                newPasswordError = true;
                ifViewAttached(ChangePasswordView::showNewPasswordError);
                setSubmitEnabled(false);
                break;
            default:
                ifViewAttached(BaseView::showErrorDialog);
        }
    }

    public void loadConfiguration() {
        // A failed configuration load is only logged, so strictPolicy keeps its previous value.
        interactor.fetchConfiguration(this::onConfigurationLoaded, ChangePasswordPresenter::logError);
    }

    private void logout() {
        // Errors go to the base handleError; onLogout opens the entry screen, and onLogoutComplete
        // hides the overlay and navigates home.
        interactor.logout(this::onLogout, throwable -> handleError(throwable),
                this::onLogoutComplete);
    }

    private void onLogout() throws Exception {
        ifViewAttached(ChangePasswordView::openEntryScreen);
    }

    private static void logError(Throwable error) throws Exception {
        Timber.e(error.getMessage());
    }

    private void onLogoutComplete() throws Exception {
        ifViewAttached(ChangePasswordPresenter::hideLoadingAndNavigateHome);
    }

    private void onPasswordChanged() {
        ifViewAttached(ChangePasswordPresenter::hideLoadingAndShowSuccess);
    }

    /**
     * Static view actions keep the presenter out of the lambda passed to ifViewAttached.
     */
    private static void hideLoadingAndShowSuccess(ChangePasswordView view) {
        view.hideOverlay();
        view.showPasswordChangedPopup();
    }

    private static void hideLoadingAndNavigateHome(ChangePasswordView view) {
        view.hideOverlay();
        view.navigateHome();
    }
}
