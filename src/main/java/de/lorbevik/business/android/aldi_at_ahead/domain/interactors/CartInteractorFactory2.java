/*
 * Static factory that creates a new CartInteractor on each call from seventeen caller-supplied
 * dependencies, holding no state of its own and adding no logic beyond the constructor call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.IsCartEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.GetAuthUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Declares only a static method; nothing in it depends on an instance.
 */
public final class CartInteractorFactory2
{
    /**
     * Unlike CartInteractorFactory, the three config use cases here are declared as first long
     * config, store config time, then second long config. That is also the order in which they
     * reach the constructor.
     */
    public static CartInteractor newInstance(SchedulerProvider schedulerProvider,
            io.reactivex.disposables.CompositeDisposable compositeDisposable, GetCartWithFavouritesUseCase getCartWithFavouritesUseCase,
            CartFilterUseCase cartFilterUseCase, UpdateCartUseCase updateCartUseCase,
            IsCartEmptyUseCase isCartEmptyUseCase, GetAuthUseCase getAuthUseCase,
            LoadConfigurationUseCase loadConfigurationUseCase, GetFirstLongConfigUseCase getFirstLongConfigUseCase,
            StoreConfigTimeUseCase storeConfigTimeUseCase, GetSecondLongConfigUseCase getSecondLongConfigUseCase,
            MyListItemUseCase myListItemUseCase, GetLanguageSelectionUseCase getLanguageSelectionUseCase,
            CartItemCountUseCase cartItemCountUseCase, AddWishlistOfflineUseCase addWishlistOfflineUseCase,
            WishlistCounterUseCase wishlistCounterUseCase, GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase)
    {
        // All seventeen arguments are forwarded in exactly the order they are declared, so the
        // CartInteractor constructor must list the same types in the same positions. Adding a
        // dependency means editing this parameter list and this call together. Nothing is checked
        // for null here, so a null argument reaches the constructor as is.
        return new CartInteractor(schedulerProvider, compositeDisposable, getCartWithFavouritesUseCase, cartFilterUseCase,
                updateCartUseCase, isCartEmptyUseCase, getAuthUseCase, loadConfigurationUseCase, getFirstLongConfigUseCase,
                storeConfigTimeUseCase, getSecondLongConfigUseCase, myListItemUseCase, getLanguageSelectionUseCase,
                cartItemCountUseCase, addWishlistOfflineUseCase, wishlistCounterUseCase, getGuestMyListOfflineUseCase);
    }
}
