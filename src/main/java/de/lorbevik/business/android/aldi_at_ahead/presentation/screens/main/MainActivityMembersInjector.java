package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import dagger.MembersInjector;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    /**
     * This is a direct field write, so mainPresenter must stay visible to this package.
     */
    public static void injectMainDependency(MainActivity instance, MainPresenter injectedMainDependencyArgument) {
        instance.mainPresenter = injectedMainDependencyArgument;
    }
}
