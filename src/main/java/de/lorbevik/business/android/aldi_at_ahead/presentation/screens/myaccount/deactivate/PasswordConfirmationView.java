/*
 * Callbacks that PasswordConfirmationPresenter uses to drive its screen, covering error display,
 * submit button state, navigation, password reset and tracking, on top of those in MainBaseView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;

/**
 * View interface for all interactions of the password confirmation screen.
 *
 */
public interface PasswordConfirmationView extends MainBaseView {

    void trackScreenShown();

    void openResetPassword();

    void trackConfirmed();

    void showWrongPassword();

    void clearPasswordError();

    void showConfirmPopup();

    void navigateHome();

    void setSubmitEnabled(boolean enabled);
}
