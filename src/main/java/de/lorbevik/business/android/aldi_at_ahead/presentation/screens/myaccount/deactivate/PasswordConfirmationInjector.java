/*
 * The fragment component must implement this, since injectIfNeeded casts the component to it
 * before injecting.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

/**
 * Injects {@link PasswordConfirmationFragment}.
 *
 */
public interface PasswordConfirmationInjector {
    void inject(PasswordConfirmationFragment passwordConfirmationFragment);
}
