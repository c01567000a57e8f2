package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import dagger.MembersInjector;

public final class BasketMembersInjector implements MembersInjector<BasketFragment> {

    /**
     * Assigns the field directly, so presenter in BasketFragment must stay at least
     * package-visible.
     */
    public static void injectBasketDependency(BasketFragment instance, BasketPresenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
