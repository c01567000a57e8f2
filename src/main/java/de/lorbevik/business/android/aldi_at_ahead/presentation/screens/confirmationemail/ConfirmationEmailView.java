/*
 * Navigation callbacks that ConfirmationEmailPresenter calls on the confirmation screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface ConfirmationEmailView extends BaseView {
    void openLoginScreen();
    void openMainScreen();
    void finishWithSuccess();
}
