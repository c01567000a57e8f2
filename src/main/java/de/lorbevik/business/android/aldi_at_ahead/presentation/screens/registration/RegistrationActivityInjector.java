/*
 * Target of the cast in RegistrationBaseActivity.injectActivity(). It fills a
 * RegistrationActivity's members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

public interface RegistrationActivityInjector {
    void injectRegistrationActivity(RegistrationActivity activity);
}
