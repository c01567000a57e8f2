package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import dagger.MembersInjector;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

    /**
     * Assigns straight to the field, so presenter must stay visible within this package.
     */
    public static void injectField(SplashActivity splashActivity, SplashPresenter splashPresenter) {
        splashActivity.presenter = splashPresenter;
    }
}
