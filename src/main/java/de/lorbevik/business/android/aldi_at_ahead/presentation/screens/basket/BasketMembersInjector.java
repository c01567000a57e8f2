/*
 * Fills a BasketFragment's presenter field. injectMembers asks the provider for a value on each
 * call and passes it to the static setter, which can also be called on its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BasketMembersInjector implements MembersInjector<BasketFragment> {
    private final Provider<BasketPresenter> presenterProvider;

    public BasketMembersInjector(Provider<BasketPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BasketFragment instance) {
        injectBasketDependency(instance, presenterProvider.get());
    }

    public static void injectBasketDependency(BasketFragment instance, BasketPresenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
