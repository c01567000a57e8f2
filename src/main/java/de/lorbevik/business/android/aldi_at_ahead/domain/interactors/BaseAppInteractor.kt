/*
 * Provides shared list, favourite and cart operations for the interactors that extend it. Each
 * operation runs a use case through helpers inherited from AppSettingsInteractor, with success and
 * error callbacks and sometimes a finally callback. Four use cases arrive through the constructor,
 * while five more are lateinit fields that a subclass must assign itself. The synchronous getters
 * read values with blockingGet, and most methods are open so subclasses can substitute their own
 * use cases.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import android.annotation.SuppressLint
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListResult
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.IsYoutubeTrackingEnabledUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.Single

abstract class BaseAppInteractor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private val updateCartEntry: CartFilterUseCase,
    private val updateFavouriteUseCase: MyListItemUseCase,
    private val isWishListWithInGuestLimitUseCase: WishlistCounterUseCase,
    private val getGuestMyListOfflineUseCase: GetGuestMyListOfflineUseCase,
) : AppSettingsInteractor(schedulerProvider, disposables) {

    /**
     * Reading any of these five fields before a subclass assigns it throws
     * UninitializedPropertyAccessException. isYoutubeTrackingEnabled, clearListing, getListId,
     * getUpdateId and getStoreId all depend on them.
     */
    protected lateinit var appUpdateTimeStamp: GetFirstLongConfigUseCase
    protected lateinit var resetRateAppTimestamp: StoreConfigTimeUseCase
    protected lateinit var rateAppTimeStamp: GetSecondLongConfigUseCase
    protected lateinit var checkIsYoutubeTrackingEnabled: IsYoutubeTrackingEnabledUseCase
    protected lateinit var retrieveSelectedLanguage: GetLanguageSelectionUseCase

    /**
     * count is the input to the wishlist counter use case, and its MyListResult goes to onSuccess.
     */
    open fun loadListPage(
        count: Int,
        onSuccess: Consumer<MyListResult>,
        onError: Consumer<Throwable>
    ) {
        runSingleWithInput(isWishListWithInGuestLimitUseCase, count, onSuccess, onError)
    }


    open fun updateFavouriteWithCallbacks(
        updateFavouriteParam: ListEntryRequest,
        onSuccess: Action,
        onError: Consumer<Throwable>,
        doFinally: Action
    ) {
        runUseCaseFinally(
            useCase = updateFavouriteUseCase,
            input = updateFavouriteParam,
            onComplete = onSuccess,
            onError = onError,
            doFinally = doFinally
        )
    }

    /**
     * Builds a ListEntryRequest from code, type, save and the optional list item. It then runs the
     * same use case as updateFavouriteWithCallbacks, so both paths share one completion flow.
     */
    open fun searchListing(
        code: String,
        type: String,
        save: Boolean,
        listItemViewModel: ProductListItem?,
        onSuccess: Action,
        onError: Consumer<Throwable>,
        doFinally: Action,
    ) {
        runUseCaseFinally(
            useCase = updateFavouriteUseCase,
            input = ListEntryRequest(code, type, save, listItemViewModel),
            onComplete = onSuccess,
            onError = onError,
            doFinally = doFinally,
        )
    }

    /**
     * The cart use case emits a single CartLine for the given request, and that CartLine goes to
     * onSuccess.
     */
    open fun submitCart(
        arg: CartItemRequest,
        onSuccess: Consumer<CartLine>,
        onError: Consumer<Throwable>,
        doFinally: Action
    ) {
        runSingleWithInputFinally(
            updateCartEntry,
            arg,
            onSuccess,
            onError,
            doFinally
        )
    }



    /**
     * refresh is handed to the offline guest-list use case as its input.
     */
    open fun loadMyLists(
        refresh: Boolean,
        onSuccess: Consumer<List<MyListItemOfflineModel>>,
        onError: Consumer<Throwable>
    ) {
        runSingleWithInput(getGuestMyListOfflineUseCase, refresh, onSuccess, onError)
    }

    open fun isYoutubeTrackingEnabled(): Single<Boolean> = checkIsYoutubeTrackingEnabled.execute()



    /**
     * Exposes the cart use case itself so callers can use it outside the callback helpers.
     */
    fun getUpdateCartEntry(): CartFilterUseCase = updateCartEntry

    /**
     * The subscription has no handlers and its Disposable is dropped, which the CheckResult
     * suppression silences. Under RxJava, an error here goes to the global RxJavaPlugins error
     * handler.
     */
    @SuppressLint("CheckResult")
    open fun clearListing() {
        resetRateAppTimestamp.execute().subscribe()
    }

    /**
     * Each of these getters blocks the calling thread with blockingGet. getListId reads
     * rateAppTimeStamp and getUpdateId reads appUpdateTimeStamp.
     */
    open fun getListId(): Long? = rateAppTimeStamp.execute().blockingGet()

    open fun getUpdateId(): Long? = appUpdateTimeStamp.execute().blockingGet()

    open fun getStoreId(): String = retrieveSelectedLanguage.execute().blockingGet()
}
