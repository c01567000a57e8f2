package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email;

/**
 * EmailBaseFragment casts the generated component to this type to inject RegistrationEmailFragment.
 */
public interface RegistrationEmailInjector {

    void inject(RegistrationEmailFragment fragment);
}
