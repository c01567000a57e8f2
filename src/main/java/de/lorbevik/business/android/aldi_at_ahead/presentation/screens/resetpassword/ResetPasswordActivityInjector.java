/*
 * The Hilt component must implement this; HiltResetPasswordActivity calls it to inject.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword;

public interface ResetPasswordActivityInjector {
  void injectResetPasswordActivity(ResetPasswordActivity activity);
}
