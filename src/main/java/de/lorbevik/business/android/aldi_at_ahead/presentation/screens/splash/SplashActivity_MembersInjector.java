/*
 * Sets a SplashActivity's presenter field from a provider, either through injectMembers or
 * directly through the static injectField.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<SplashPresenter> presenterProvider;

    public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // One get call per injection, so whether the presenter is shared depends on the provider's
        // scope.
        injectField(instance, presenterProvider.get());
    }

    public static void injectField(SplashActivity splashActivity, SplashPresenter splashPresenter) {
        splashActivity.presenter = splashPresenter;
    }
}
