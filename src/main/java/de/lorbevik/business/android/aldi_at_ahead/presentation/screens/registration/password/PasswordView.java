/*
 * Adds to BaseView one call that shows password strength as either strong or not.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface PasswordView extends BaseView  {

    void showPasswordStrength(boolean strong);
}
