/*
 * Writes the given presenter into the fragment's injected presenter field, with no checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

public final class ChangePasswordFragment_MembersInjector {
  public static void injectPresenter(ChangePasswordFragment instance,
      ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
