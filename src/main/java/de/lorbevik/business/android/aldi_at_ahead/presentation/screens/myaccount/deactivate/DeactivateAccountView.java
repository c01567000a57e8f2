package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;

/**
 * View class to instantiate all interactions of deactivate account.
 *
 */
public interface DeactivateAccountView extends MainBaseView {

    /**
     * After the login-then-logout check succeeds, this is shown to ask for final confirmation.
     */
    void showConfirmDialog();

    void navigateHome();

    void goToPasswordConfirmation();

    void showPasswordDialog();
}
