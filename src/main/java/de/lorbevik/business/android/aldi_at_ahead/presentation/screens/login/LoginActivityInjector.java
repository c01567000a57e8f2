/*
 * Injection entry point that LoginActivityBase calls on the generated component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity injectedActivity);
}
