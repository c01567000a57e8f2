package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username;

import dagger.MembersInjector;

public final class UsernameFragmentMembersInjector implements MembersInjector<RegistrationUsernameFragment> {

  /**
   * Assigns the field directly, so presenter must stay non-private and visible in this package.
   */
  public static void injectPresenter(RegistrationUsernameFragment instance,
                                     RegistrationUserNamePresenter presenter) {
    instance.presenter = presenter;
  }
}
