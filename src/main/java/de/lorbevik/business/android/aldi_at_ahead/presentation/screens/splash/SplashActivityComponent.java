/*
 * Injects dependencies into a SplashActivity; BaseHiltMvpActivity casts its generated component to
 * it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

public interface SplashActivityComponent {

    void inject(SplashActivity activity);
}
