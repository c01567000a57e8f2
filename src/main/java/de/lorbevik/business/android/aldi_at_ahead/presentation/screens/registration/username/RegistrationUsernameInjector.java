/*
 * HiltBaseFragment casts the generated component to this to inject a RegistrationUsernameFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username;

public interface RegistrationUsernameInjector {

  void inject(RegistrationUsernameFragment fragment);
}
