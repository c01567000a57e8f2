/*
 * Fills a LoginActivity's loginPresenter field from a Provider. injectMembers fetches a presenter
 * and passes it to the static setter, which can also be called directly with a ready presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> loginPresenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
        this.loginPresenterProvider = loginPresenterProvider;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // Calls get() on every injection; whether the presenter is new or shared depends on how
        // the provider is bound.
        injectLoginDependency(instance, loginPresenterProvider.get());
    }

    public static void injectLoginDependency(LoginActivity instance, LoginPresenter injectedLoginDependencyArgument) {
        instance.loginPresenter = injectedLoginDependencyArgument;
    }
}
