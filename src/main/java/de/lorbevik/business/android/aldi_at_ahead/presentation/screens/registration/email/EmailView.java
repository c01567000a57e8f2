/*
 * Display calls for the email step: report an email sent to an address, show an invalid-email
 * message, or show a hint.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface EmailView extends BaseView {

    void showEmailSent(String email);

    void showEmailInvalid(String message);

    void showEmailHint(String message);
}
