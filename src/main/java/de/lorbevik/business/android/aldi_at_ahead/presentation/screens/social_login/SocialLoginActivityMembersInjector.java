/*
 * Writes the given presenter into the social login activity's socialLoginPresenter field, which is
 * the single member this injector fills.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

import dagger.MembersInjector;

public final class SocialLoginActivityMembersInjector implements MembersInjector<SocialLoginActivity> {
  public static void injectField(SocialLoginActivity instance,
      SocialLoginPresenter socialLoginPresenter) {
    instance.socialLoginPresenter = socialLoginPresenter;
  }
}
