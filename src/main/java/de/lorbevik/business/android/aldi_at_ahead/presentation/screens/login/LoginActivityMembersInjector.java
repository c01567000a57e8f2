package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import dagger.MembersInjector;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    /**
     * This is a direct field write, so loginPresenter must stay visible to this package.
     */
    public static void injectLoginDependency(LoginActivity instance, LoginPresenter injectedLoginDependencyArgument) {
        instance.loginPresenter = injectedLoginDependencyArgument;
    }
}
