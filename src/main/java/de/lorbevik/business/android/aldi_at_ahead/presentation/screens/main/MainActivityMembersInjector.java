/*
 * Fills a MainActivity's mainPresenter field. injectMembers pulls a presenter from the provider
 * and passes it to the static setter, which is also usable on its own with an existing presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> mainPresenterProvider;

    public MainActivityMembersInjector(Provider<MainPresenter> mainPresenterProvider) {
        this.mainPresenterProvider = mainPresenterProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A new get() call is made for each injected instance; the provider's binding decides
        // whether this yields one shared presenter.
        injectMainDependency(instance, mainPresenterProvider.get());
    }

    public static void injectMainDependency(MainActivity instance, MainPresenter injectedMainDependencyArgument) {
        instance.mainPresenter = injectedMainDependencyArgument;
    }
}
