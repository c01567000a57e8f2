/*
 * Operations the registration screen exposes: email and password errors, field values and password
 * visibility, enabling and disabling submit, progress and loading, navigation to login or back,
 * terms, country and review prompts, and a combined validation update. showValidationState takes
 * one flag for each field or rule, plus the confirm-password text, so a single call reports the
 * state of the whole form.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface RegistrationView extends BaseView {

    void finishScreen();

    void openLogin();

    void showSignUpSuccess();

    void showEmailError(String message);

    void showPasswordError(String message);

    void showKeyboard();

    void showPasswordHint();

    void showCountrySelector();

    void showEmailField();

    void enableSubmit();

    void disableSubmit();

    void navigateBack();

    void setFieldValue(String value, boolean editable);

    void setPasswordVisible(boolean visible);

    void showTermsDialog();

    void hideErrors();

    void clearFields();

    void setTermsAccepted(boolean accepted);

    void setNewsletterChecked(boolean checked);

    void showValidationState(
            boolean emailValid,
            boolean firstNameValid,
            boolean lastNameValid,
            boolean passwordValid,
            boolean passwordRuleValid,
            boolean confirmPasswordValid,
            boolean confirmPasswordRuleValid,
            boolean termsAccepted,
            String confirmPasswordMessage
    );

    void showProgress();

    void hideProgress();

    void setLoading(boolean loading);

    void requestReview();
}
