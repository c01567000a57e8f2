/*
 * Actions the presenter performs on the screen: toggle submit, show or clear an error for each
 * password field, show the success popup, and open reset-password, home or entry.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;

public interface ChangePasswordView extends MainBaseView {
    void setSubmitEnabled(boolean isEnabled);

    void showCurrentPasswordError();

    void showNewPasswordError();

    void clearCurrentPasswordError();

    void clearNewPasswordError();

    void openResetPassword();

    void navigateHome();

    void showPasswordChangedPopup();

    void openEntryScreen();
}
