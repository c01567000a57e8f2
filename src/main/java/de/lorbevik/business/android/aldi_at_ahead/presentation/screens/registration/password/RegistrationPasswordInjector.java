package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password;

/**
 * PasswordBaseFragment casts the generated component to this type to inject
 * RegistrationPasswordFragment.
 */
public interface RegistrationPasswordInjector {

    void inject(RegistrationPasswordFragment fragment);
}
