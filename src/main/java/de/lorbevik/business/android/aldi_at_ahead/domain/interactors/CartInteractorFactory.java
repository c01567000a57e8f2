/*
 * Static factory that builds a fresh ShoppingInteractor on each call from seventeen dependencies
 * the caller supplies. It keeps no state and does no wiring of its own beyond forwarding the
 * arguments by position to the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CatalogUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.AddProductsToMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetNotificationPermissionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.IsYoutubeTrackingEnabledUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Declares only a static method; nothing in it depends on an instance.
 */
public final class CartInteractorFactory
{
    /**
     * getPermissionStatusUseCase is typed IsYoutubeTrackingEnabledUseCase; the name and type
     * differ, so match this slot by type when adding or reordering parameters.
     */
    public static ShoppingInteractor newInstance(SchedulerProvider schedulerProvider,
            io.reactivex.disposables.CompositeDisposable compositeDisposable, CartFilterUseCase cartFilterUseCase, MyListItemUseCase myListItemUseCase,
            CatalogUseCase catalogUseCase, GetNotificationPermissionUseCase getNotificationPermissionUseCase,
            FavouriteListUseCase favouriteListUseCase, AddWishlistOfflineUseCase addWishlistOfflineUseCase,
            LoadConfigurationUseCase loadConfigurationUseCase, GetFirstLongConfigUseCase getFirstLongConfigUseCase,
            StoreConfigTimeUseCase storeConfigTimeUseCase, GetSecondLongConfigUseCase getSecondLongConfigUseCase, IsYoutubeTrackingEnabledUseCase getPermissionStatusUseCase,
            GetLanguageSelectionUseCase getLanguageSelectionUseCase, WishlistCounterUseCase wishlistCounterUseCase,
            GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase, AddProductsToMyListUseCase addProductsToMyListUseCase)
    {
        // Three config use cases are not passed in declaration order. The constructor gets
        // getSecondLongConfigUseCase in tenth place, storeConfigTimeUseCase in eleventh and
        // getFirstLongConfigUseCase in twelfth, while this method declares first long config,
        // store config time, then second long config. The other fourteen arguments go across in
        // declaration order. ShoppingInteractor binds by position, so check its constructor's
        // parameter types before touching these three slots.
        return new ShoppingInteractor(schedulerProvider, compositeDisposable, cartFilterUseCase, myListItemUseCase, catalogUseCase, getNotificationPermissionUseCase, favouriteListUseCase, addWishlistOfflineUseCase, loadConfigurationUseCase, getSecondLongConfigUseCase, storeConfigTimeUseCase, getFirstLongConfigUseCase, getPermissionStatusUseCase, getLanguageSelectionUseCase, wishlistCounterUseCase, getGuestMyListOfflineUseCase, addProductsToMyListUseCase);
    }
}
