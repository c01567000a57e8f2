/*
 * Holds the change-email form state and runs the change flow. Edits from the view update email and
 * password, and updateSubmitState enables submit only when both have text. onSubmit rejects an
 * address that equals the stored user id or fails the trimming validator. Otherwise it calls
 * interactor.login with the new email and current password, and the callbacks either show the
 * confirmation popup or map the error type to a field error. Confirming the popup calls
 * interactor.logout, which leads to the entry screen or the home tab.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LoginInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidator;
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidatorWithTrim;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class ChangeEmailPresenter extends BasePresenter<ChangeEmailView, LoginInteractor> {

    /**
     * Latest raw text of each field as sent by the view; both are null until the first edit.
     */
    private String email;
    private String password;
    /**
     * Last enabled state pushed to the view; updateSubmitState compares against it so
     * setSubmitEnabled is called only when the state flips.
     */
    private boolean submitEnabled = false;
    /**
     * Set whenever an email error is shown for an in-use or invalid address; the next email edit
     * resets it and clears that error. passwordWrong does the same for the password error.
     */
    private boolean emailTaken = false;
    private boolean passwordWrong = false;

    @NonNull
    private EmailValidatorWithTrim emailValidator;

    @NonNull
    private final EmailValidator emailCaseValidator;

    @NonNull
    private PreferenceStore preferences;

    /**
     * Decrypts the stored user id that onSubmit compares with the new address.
     */
    @NonNull
    private StringCipher userIdProvider;

    @Inject
    protected ChangeEmailPresenter(@NonNull ChangeEmailView view,
                                   @NonNull LoginInteractor loginInteractor,
                                   @NonNull EmailValidatorWithTrim emailValidator,
                                   @NonNull EmailValidator emailCaseValidator,
                                   @NonNull PreferenceStore preferences,
                                   @NonNull StringCipher userIdProvider) {
        super(view, loginInteractor);
        this.emailValidator = emailValidator;
        this.emailCaseValidator = emailCaseValidator;
        this.preferences = preferences;
        this.userIdProvider = userIdProvider;
    }

    private void updateSubmitState() {
        boolean isEnabled = TextFormatUtils.isNotEmpty(email) && TextFormatUtils.isNotEmpty(password);

        if(isEnabled && !submitEnabled) {
            applySubmitEnabled(true);
        } else if(!isEnabled && submitEnabled) {
            applySubmitEnabled(false);
        }
    }

    private void applySubmitEnabled(boolean enabled) {
        submitEnabled = enabled;
        ifViewAttached(view -> view.setSubmitEnabled(enabled));
    }

    public void onEmailChanged(@NonNull String email) {
        this.email = email;

        if (email.matches("(?s).*[A-Z].*") && !emailCaseValidator.isValidEmail(this.email)) {
            ifViewAttached(changeEmailView -> {
                ifViewAttached(ChangeEmailView::showCapitalEmailError);
                updateSubmitState();
            });
        }
        if (emailTaken) {
            emailTaken = false;
            ifViewAttached(ChangeEmailView::clearEmailError);
        }
        updateSubmitState();
    }

    public void onPasswordChanged(@NonNull String password) {
        this.password = password;
        if (passwordWrong) {
            passwordWrong = false;
            ifViewAttached(ChangeEmailView::clearPasswordError);
        }
        updateSubmitState();
    }

    public void onSubmit() {
        // Both checks below use the trimmed value returned by the trimming validator, not the raw
        // stored text.
        String email = emailValidator.trimEmail(this.email);
        boolean isEmailValid = emailValidator.isValidEmail(email);

        // The stored KEY_AUTH_USER_ID value is decrypted through the cipher and compared with the
        // entered email. A match shows the in-use error before any format check.
        if (email.equals(userIdProvider.decrypt(preferences.getString("KEY_AUTH_USER_ID", null)))) {
            emailTaken = true;
            ifViewAttached(ChangeEmailView::showEmailInUseError);
            applySubmitEnabled(false);
        } else if (!isEmailValid) {
            emailTaken = true;
            ifViewAttached(ChangeEmailView::showWrongEmailError);
            applySubmitEnabled(false);
        } else {
            // The overlay stays until one of the login callbacks hides it.
            ifViewAttached(BaseView::showOverlay);
            interactor.login(email, password, this::onChangeSuccess, this::handleChangeError);
        }
    }

    private void onChangeSuccess() {
        ifViewAttached(changeEmailView -> {
            changeEmailView.hideOverlay();
            // Shows the stored email field, not the trimmed local value from onSubmit.
            changeEmailView.showEmailConfirmation(email);
        });
    }

    private void handleChangeError(@NonNull LoginInteractor.ErrorType errorType) {
        // Hidden first, so every error type, including the default one, removes the overlay.
        ifViewAttached(BaseView::hideOverlay);
        switch (errorType) {
            case INVALID_TOKEN:
                // For this type no field error is shown and the submit state is left as it was.
                ifViewAttached(BaseView::hideKeyboard);
                break;
            case INCORRECT_PASSWORD:
                passwordWrong = true;
                ifViewAttached(ChangeEmailView::showPasswordError);
                applySubmitEnabled(false);
                break;
            case DUPLICATED_EMAIL:
                emailTaken = true;
                ifViewAttached(ChangeEmailView::showEmailInUseError);
                applySubmitEnabled(false);
                break;
            // This path sets emailTaken, so editing the email calls clearEmailError for this
            // message.
            case VALIDATION_ERROR:
                emailTaken = true;
                ifViewAttached(ChangeEmailView::showWrongEmailError);
                applySubmitEnabled(false);
                break;
            default:
                // Any other error type gets the generic error dialog and leaves the submit state
                // unchanged.
                ifViewAttached(BaseView::showErrorDialog);
        }
    }

    public void onEmailPopupConfirmed() {
        // logout takes three callbacks: the first opens the entry screen with history cleared and
        // without the sign-in fragment, the second is Timber.d, and the third moves to the home
        // tab.
        interactor.logout(
                () -> ifViewAttached(changeEmailView -> {
                    changeEmailView.openEntryScreen(true, false);
                }), Timber::d, () -> {
                    view.navigateToHome();
                }
        );
    }

    public void onForgotPasswordClicked() {
        // Forgot-password only navigates; the form state is not touched.
        ifViewAttached(ChangeEmailView::openResetPassword);
    }
}
