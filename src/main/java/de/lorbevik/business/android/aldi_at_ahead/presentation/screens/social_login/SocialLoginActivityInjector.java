/*
 * Injection entry point that the activity's generated component is cast to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

public interface SocialLoginActivityInjector {
    void inject(SocialLoginActivity activity);
}
