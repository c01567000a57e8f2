/*
 * Errors map to inputs: the wrong-format, uppercase and in-use errors and their clearing belong to
 * the email input, and the password error and its clearing to the password input. The remaining
 * methods cover the confirmation popup, the submit button state and navigation.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;

/**
 * Contract for the change-email screen; ChangeEmailPresenter reaches it only through ifViewAttached.
 */
public interface ChangeEmailView extends MainBaseView {

    void showWrongEmailError();

    void setSubmitEnabled(boolean b);

    void openEntryScreen(boolean clearHistory, boolean showSignInFragment);

    void showEmailConfirmation(@NonNull String email);

    void showCapitalEmailError();

    void clearEmailError();

    void clearPasswordError();

    void navigateToHome();

    void showEmailInUseError();

    void showPasswordError();

    void openResetPassword();
}
