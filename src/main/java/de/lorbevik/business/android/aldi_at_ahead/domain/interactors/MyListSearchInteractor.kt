/*
 * Adds guest my-list search suggestions and guest list saving on top of BaseAppInteractor. The
 * constructor forwards the cart, favourite, wishlist counter and offline list use cases to the
 * base class, and keeps the suggestion, save and timestamp use cases for itself. The init block
 * fills the base appUpdateTimeStamp field. clearListing and getListId are overridden to use this
 * class's own timestamp use cases instead of the base lateinit fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListCount
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListEntry
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SaveProductToMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search.MyListSuggestionsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

class MyListSearchInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    private val retriveAppConfiguration: LoadConfigurationUseCase,
    private val getMyListProductSearchSuggestions: MyListSuggestionsUseCase,
    disposables: CompositeDisposable,
    updateCartEntry: CartFilterUseCase,
    updateFavouriteUseCase: MyListItemUseCase,
    private val updateGuestMyListUseCase: SaveProductToMyListUseCase,
    isWishListWithInGuestLimitUseCase: WishlistCounterUseCase,
    appUpdateTimeStamp: GetFirstLongConfigUseCase,
    private val rateAppTimestamp: StoreConfigTimeUseCase,
    private val appTimeStamp: GetSecondLongConfigUseCase,
    getGuestMyListOfflineUseCase: GetGuestMyListOfflineUseCase,
) : BaseAppInteractor(schedulerProvider, disposables,
    updateCartEntry,
    updateFavouriteUseCase, isWishListWithInGuestLimitUseCase, getGuestMyListOfflineUseCase) {

    /**
     * Assigns the inherited lateinit field so the base getUpdateId can read it. Inside init, the
     * name on the right refers to the constructor parameter, while this. refers to the inherited
     * field.
     */
    init {
        this.appUpdateTimeStamp = appUpdateTimeStamp
    }

    /**
     * requestModel is handed to the suggestions use case as its input. The mapper turns the raw
     * MyListEntry list into the caller's item type before it reaches onSuccess.
     */
    fun <T> searchMyListProducts(
        requestModel: MyListCount,
        onSuccess: Consumer<List<T>>,
        onError: Consumer<Throwable>,
        transformation: Function<List<MyListEntry>, List<T>>,
    ) {
        runSingleWithInputMapped(
            useCase = getMyListProductSearchSuggestions,
            input = requestModel,
            onSuccess = onSuccess,
            onError = onError,
            mapper = transformation
        )
    }



    /**
     * Saves the given view-model item through the guest list use case. Completion is reported
     * through onSuccess, which is an Action and carries no value.
     */
    fun updateGuestMyListItems(
        viewModel: MyListItem,
        onSuccess: Action,
        onError: Consumer<Throwable>,
    ) =
        runUseCase(
            useCase = updateGuestMyListUseCase,
            input = viewModel,
            onComplete = onSuccess,
            onError = onError
        )

    /**
     * Overrides the base version so it uses rateAppTimestamp from this constructor rather than the
     * base resetRateAppTimestamp field.
     */
    override fun clearListing() {
        rateAppTimestamp.execute()
    }

    /**
     * Narrows the base Long? return type to Long and blocks the calling thread until appTimeStamp
     * emits.
     */
    override fun getListId(): Long = appTimeStamp.execute().blockingGet()

}
