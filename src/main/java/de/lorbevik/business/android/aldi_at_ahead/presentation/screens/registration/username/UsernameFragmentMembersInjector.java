/*
 * Sets the presenter field of a RegistrationUsernameFragment. injectMembers asks the provider for
 * a presenter on each call and passes it to the static injectPresenter, which writes the field
 * directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UsernameFragmentMembersInjector implements MembersInjector<RegistrationUsernameFragment> {

  private final Provider<RegistrationUserNamePresenter> presenterProvider;

  public UsernameFragmentMembersInjector(Provider<RegistrationUserNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegistrationUsernameFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegistrationUsernameFragment instance,
                                     RegistrationUserNamePresenter presenter) {
    instance.presenter = presenter;
  }
}
