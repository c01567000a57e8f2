/*
 * Static factory that constructs a new MyListSearchInteractor on every call from twelve
 * caller-supplied dependencies and keeps no state.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SaveProductToMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search.MyListSuggestionsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Only a static method; there is nothing to configure on an instance.
 */
public final class SearchInteractorFactory
{
    /**
     * The CompositeDisposable is the fourth parameter here, after LoadConfigurationUseCase and
     * MyListSuggestionsUseCase, not second as in the other factories in this package.
     */
    public static MyListSearchInteractor newInstance(SchedulerProvider schedulerProvider,
            LoadConfigurationUseCase loadConfigurationUseCase, MyListSuggestionsUseCase myListSuggestionsUseCase,
            io.reactivex.disposables.CompositeDisposable compositeDisposable, CartFilterUseCase cartFilterUseCase, MyListItemUseCase myListItemUseCase,
            SaveProductToMyListUseCase saveProductToMyListUseCase, WishlistCounterUseCase wishlistCounterUseCase,
            GetFirstLongConfigUseCase getFirstLongConfigUseCase, StoreConfigTimeUseCase storeConfigTimeUseCase,
            GetSecondLongConfigUseCase getSecondLongConfigUseCase, GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase)
    {
        // All twelve arguments reach the MyListSearchInteractor constructor in declaration order,
        // so its parameter list must match this one position for position, including the late
        // place of compositeDisposable. Changing one list means changing the other.
        return new MyListSearchInteractor(schedulerProvider, loadConfigurationUseCase, myListSuggestionsUseCase, compositeDisposable, cartFilterUseCase, myListItemUseCase, saveProductToMyListUseCase, wishlistCounterUseCase, getFirstLongConfigUseCase, storeConfigTimeUseCase, getSecondLongConfigUseCase, getGuestMyListOfflineUseCase);
    }
}
