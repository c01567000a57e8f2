/*
 * Static factory that builds a new MyListInteractor on every call from twenty-four caller-supplied
 * dependencies, mostly my-list, favourite and configuration use cases, and forwards them unchanged
 * in the order declared.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.ClearMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteFavouriteUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FreeTextEntriesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GuestMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetShortUrlsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsTooltipShownUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteProductsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.shoppinglist.SaveShoppingListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

/**
 * No fields; the class only hosts the static newInstance.
 */
public final class ShoppingListInteractorFactory
{
    /**
     * MyListInteractor is not imported here, so the name resolves to the class in this package, a
     * concrete type since it is built with new. RecipeListInteractor instead imports and
     * implements a presentation-layer MyListInteractor, so the two names refer to different types.
     * Types such as CartFilterUseCase, MyListItemUseCase and WishlistCounterUseCase also appear in
     * the other factories; whether instances are shared depends on how callers obtain them.
     */
    public static MyListInteractor newInstance(SchedulerProvider schedulerProvider,
            io.reactivex.disposables.CompositeDisposable compositeDisposable, SaveShoppingListUseCase saveShoppingListUseCase,
            IsTooltipShownUseCase isTooltipShownUseCase, GetShortUrlsUseCase getShortUrlsUseCase,
            CartFilterUseCase cartFilterUseCase, MyListItemUseCase myListItemUseCase,
            AddWishlistOfflineUseCase addWishlistOfflineUseCase,
            GetFirstLongConfigUseCase getFirstLongConfigUseCase, StoreConfigTimeUseCase storeConfigTimeUseCase,
            GetSecondLongConfigUseCase getSecondLongConfigUseCase, LoadConfigurationUseCase loadConfigurationUseCase,
            GetMyListItemsUseCase getMyListItemsUseCase, GetLanguageSelectionUseCase getLanguageSelectionUseCase,
            FavouriteProductsUseCase favouriteProductsUseCase, AppConfigurationUseCase appConfigurationUseCase,
            FreeTextEntriesUseCase freeTextEntriesUseCase, ClearMyListUseCase clearMyListUseCase,
            DeleteFavouriteUseCase deleteFavouriteUseCase, WishlistCounterUseCase wishlistCounterUseCase,
            SyncMyListUseCase syncMyListUseCase, GuestMyListUseCase guestMyListUseCase,
            GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase, UpdateMyListUseCase updateMyListUseCase)
    {
        // Each of the twenty-four arguments lands in the constructor slot matching its position in
        // this parameter list, so the MyListInteractor constructor must keep the same types in the
        // same order. The three config use cases go first long config, store config time, then
        // second long config, matching CartInteractorFactory2 but not CartInteractorFactory.
        // Nothing is checked, so a null argument reaches the constructor unchanged.
        return new MyListInteractor(schedulerProvider, compositeDisposable, saveShoppingListUseCase, isTooltipShownUseCase,
                getShortUrlsUseCase, cartFilterUseCase, myListItemUseCase, addWishlistOfflineUseCase, getFirstLongConfigUseCase,
                storeConfigTimeUseCase, getSecondLongConfigUseCase, loadConfigurationUseCase, getMyListItemsUseCase,
                getLanguageSelectionUseCase, favouriteProductsUseCase, appConfigurationUseCase, freeTextEntriesUseCase,
                clearMyListUseCase, deleteFavouriteUseCase, wishlistCounterUseCase, syncMyListUseCase,
                guestMyListUseCase, getGuestMyListOfflineUseCase, updateMyListUseCase);
    }
}
