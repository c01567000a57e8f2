/*
 * Contract a login presenter uses to drive the login screen: messages, errors, progress, button
 * state, remember-me, field clearing and moves to home, registration, sign-up or password
 * recovery. Behaviour lives in the implementers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface LoginView extends BaseView {
    void showMessage(String message);

    void navigateToHome();

    void onLoginSuccess();

    void showNoNetwork();

    void setRememberMe(boolean rememberMe);

    /**
     * The enabled and loading flags are passed separately, so the view gets both states in a
     * single call.
     */
    void setLoginButtonState(boolean enabled, boolean loading);

    void showRegistration();

    void showDialog();

    void openForgotPassword();

    void showError();

    void showProgress();

    void hideProgress();

    void dismiss();

    void showSignUp();

    void clearFields();
}
