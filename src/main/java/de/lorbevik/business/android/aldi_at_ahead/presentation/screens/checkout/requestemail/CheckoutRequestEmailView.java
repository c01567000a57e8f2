/*
 * Declares the callbacks the guest email presenter drives: format and capital error states, the
 * confirm button, and finishing with an email or as cancelled.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface CheckoutRequestEmailView extends BaseView {

    void showIncorrectEmailState(boolean enabled);

    void showCapitalErrorState(boolean enabled);

    void setConfirmEnabled(boolean enabled);

    void returnEmail(String email);

    void finishCancelled();
}
