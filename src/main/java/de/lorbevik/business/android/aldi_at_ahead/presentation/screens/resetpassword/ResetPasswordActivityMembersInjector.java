/*
 * Holds one static helper, injectSession, which writes the given ResetPasswordPresenter straight
 * into the activity's resetPasswordPresenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword;

import dagger.MembersInjector;

public final class ResetPasswordActivityMembersInjector implements MembersInjector<ResetPasswordActivity> {

  public static void injectSession(ResetPasswordActivity instance, ResetPasswordPresenter presenter) {
    instance.resetPasswordPresenter = presenter;
  }
}
