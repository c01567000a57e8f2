/*
 * Runs a store-finder screen. It takes search parameters, loads the remote filter configuration
 * and then the radius configuration, and then loads either a list of nearby stores (plain, or
 * in-stock for one product) or the details of a single favourite store. The results are pushed to
 * the view. Mutable fields hold the mode flags, the last search coordinates, the current screen
 * model and the selected store, so later calls such as refreshStores, filterStores and
 * onLocationChanged reuse them. Map loading and data loading meet in checkBothLoaded, which counts
 * completions before it draws markers or favourite details. Picking a store loads its details,
 * which then fetch the app configuration that decides the sort and share options.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.utils

import com.annimon.stream.IntStream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.MapConfigurationsEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterDataModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreDetailsParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoresCallbacks
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoresView
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store.StoreScreenViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store.StoreViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.MarkerStoreViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDayOpeningTimeViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel as StoreListItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreScreenViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger
import de.lorbevik.business.android.aldi_de.R
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * Presenter for the stores screen. It talks to the view only through dispatch and its variants,
 * and reports user events to tracker (showStoreDetails, showStoreStatus, showStoreCount and
 * others).
 */
class StoresPresenter @Inject constructor(
        view: StoresView,
        interactor: StoreInteractor,
        private val tracker: StoresCallbacks,
        private val screenMapper: StoreScreenViewMapper,
        private val storeDetailsViewMapper: StoreViewMapper,
        private val rateAppUtil: RateAppTrigger,
) : BasePresenter<StoresView, StoreInteractor>(view, interactor) {

    /**
     * Chooses the stock-check loaders over the plain ones, and makes applyFacetMetaData put an
     * InStock facet first.
     */
    private var isInStockMode = false
    /**
     * Set when setSearchParams gets a non-empty favourite store id. In that mode the details path
     * replaces the store list, and back press does not bring the list back.
     */
    private var isFavouriteMode = false

    /**
     * Store filter definitions from the remote configuration. Null until onMapConfigurationLoaded
     * runs, and used to relabel facets and store services.
     */
    private var facets: List<StoreFilterDataModel>? = null
    /**
     * setSearchParams sets this as the opposite of isFavouriteMode; both are false until the first
     * call.
     */
    private var isSearchMode = false
    /**
     * Last selection state of the InStock facet, remembered by filterStores so applyFacetMetaData
     * can recreate that facet with the same state.
     */
    private var isInStock = false

    /**
     * Rating configuration and timestamps handed to rateAppUtil. They stay null and 0 until
     * onAppConfigurationLoaded fills them.
     */
    private var storeConfiguration: RateAppEntity? = null
    private var startTime = 0L
    private var currentTime = 0L

    /**
     * Null until renderStoreModel stores the first loaded result; filterStores, showFilters and
     * onMarkerClicked return early while it is null.
     */
    private var screenModel: StoreScreenViewModel? = null
    /**
     * Set by displayStoreDetails and cleared by resetDetailsView; most detail actions do nothing
     * while it is null.
     */
    private var selectedStore: StoreDetailViewModel? = null

    /**
     * True once store details have been displayed. It decides whether back press returns to the
     * list and whether search is enabled.
     */
    private var isRendered = false
    private var isExpanded = false

    /**
     * Search centre stored by setSearchParams in search mode. It is reused by refreshStores and is
     * the camera fallback when there are no markers.
     */
    private var searchLatitude = 0.0
    private var searchLongitude = 0.0
    /**
     * Position of the marker for the first listed store, written by showMarkersOnMap and used as
     * the camera target by showDetailsLayout; 0.0 until markers are shown.
     */
    private var storeLatitude = 0.0
    private var storeLongitude = 0.0

    /**
     * Counts finished loading steps for checkBothLoaded. No code here resets it, so once it
     * reaches NUM_LOADERS every later call goes past the check.
     */
    private val renderCount = AtomicInteger()

    /**
     * Text of the last search, shown as a toast and sent with list analytics. Empty values mean no
     * product is selected and, for searchRadius, no radius has been configured.
     */
    private var searchCriterion = ""
    private var productId = ""
    private var searchRadius = ""
    private var favouriteStoreId = ""

    /**
     * The distance is copied from the clicked list item here because the loaded details model does
     * not carry it; displayStoreDetails writes it back.
     */
    private var selectedStoreDistance = ""
    private var productName = ""
    private var productImageUrl = ""

    /**
     * Puts the list layout back only if a store was selected, then forgets the selection.
     */
    fun resetDetailsView() {
        isRendered = false
        if (selectedStore != null) {
            dispatch { showDetailsLayout(it) }
        }
        selectedStore = null
    }

    /**
     * Does nothing without a selected store. It sends a reduced copy of the store along with the
     * inverted isEnabled as the new favourite state. The overlay is hidden again by
     * onFavouriteStoreUpdated on success, or by showStoreDetailsError on failure.
     */
    fun toggleFavouriteStore() {
        selectedStore?.let { store ->
            dispatch { it.showOverlay() }
            val storeToUpdate =
                    StoreDetailViewModel(store.id, store.name, store.address, store.isoCode, store.storeEntity)

            interactor.updateFavouriteStore(
                    storeToUpdate,
                    { dispatch { onFavouriteStoreUpdated(store, it) } },
                    { showError(it) { showStoreDetailsError() } },
                    !store.isEnabled
            )
        }
    }

    /**
     * The flag is read before it is flipped. From collapsed (false) it hides loading and zooms to
     * 180; from expanded it shows no results and zooms to 0.
     */
    fun toggleDetailsExpanded() {
        dispatchIfElse(isExpanded, {
            it.showNoResults()
            it.setZoom(0f)
        }, {
            it.hideLoading()
            it.setZoom(180f)
        })
        isExpanded = !isExpanded
    }

    /**
     * Reloads with the stored coordinates, product id and radius, using the loader that matches
     * the current mode.
     */
    fun refreshStores() {
        if (isInStockMode) {
            loadStockStores(searchLatitude, searchLongitude, productId, searchRadius)
        } else {
            loadStoresLocal(searchLatitude, searchLongitude, productId, searchRadius)
        }
    }

    /**
     * Before the facet list is shown, its items are relabelled and narrowed to the configured
     * filters.
     */
    fun showFilters() {
        val model = screenModel ?: return
        applyFacetMetaData(model.filter, facets, model)
        dispatch { it.showFacetList(model.filter) }
    }

    /**
     * Entry point of the screen. Both branches load the remote configuration, then the radius
     * configuration, and onMapConfigurationLoaded picks the loader from the flags set here.
     * Product name and image are stored only in in-stock mode, so otherwise the previous values
     * stay.
     */
    fun setSearchParams(search: String, latitude: Double, longitude: Double, favouriteStoreId: String,
            productId: String, isInstrockModeEnabled: Boolean, productName: String, productImageUrl: String) {

        dispatch { it.setSwipeEnabled(false) }
        this.productId = productId
        isInStockMode = isInstrockModeEnabled

        if (isInstrockModeEnabled) {
            this.productName = productName
            this.productImageUrl = productImageUrl
        }

        // A favourite store id wins over the coordinates, which are then ignored; the favourite
        // store's details are loaded instead of a list.
        if (TextFormatUtils.isNotEmpty(favouriteStoreId)) {
            isFavouriteMode = true
            isSearchMode = false
            this.favouriteStoreId = favouriteStoreId
            interactor.loadRemoteConfiguration({ fetchMapConfiguration(it) },
                    { showError(it) { showStoreNotFound(productId) } })
            showProductName(isInstrockModeEnabled, productName)
        } else {
            dispatch {
                it.setMapVisible(true)
                it.showToast(search)
            }
            isFavouriteMode = false
            isSearchMode = true
            searchCriterion = search
            this.searchLatitude = latitude
            this.searchLongitude = longitude
            interactor.loadRemoteConfiguration({ fetchMapConfiguration(it) },
                    { showError(it) { showStoreNotFound(productId) } })
        }
    }

    /**
     * Applies a facet selection to the loaded stores by asking the interactor for filtered
     * results, which arrive in updateStoresAndMarkers.
     */
    fun filterStores(selectedFilter: ItemListFacet) {
        if (screenModel == null) {
            return
        }
        // The InStock facet is expected at index 0, which is where applyFacetMetaData inserts it.
        val hasInStockFilter = selectedFilter.items.size > 0 && selectedFilter.items[0].code == "InStock"
        if (hasInStockFilter) {
            isInStock = selectedFilter.items[0].isSelected
        }
        val items = screenModel?.filter?.items
        val filtered = selectedFilter.items

        // The reload runs only when the incoming items differ, by list equality, from the stored
        // filter's items.
        if (items != filtered) {
            // Only the codes of selected items are sent. For example, InStock (selected), Parking
            // (not) and Bakery (selected) give ["InStock", "Bakery"] and a count of 2.
            val filterValues = filtered
                    .filter { it.isSelected }
                    .map { it.code }
            val selectedCount = filterValues.size
            interactor.loadFilteredStores(filterValues, { screenMapper.map(it) },
                    { updateStoresAndMarkers(it.stores, it.markers) }, { logError(it) })
            // The stored filter is replaced at once, before the filtered results arrive.
            screenModel?.filter = selectedFilter
            dispatch { it.showCount(selectedCount) }
        }
    }

    /**
     * The tracker event is sent even when no store is selected.
     */
    fun onShowOnMapClicked() {
        selectedStore?.let { store ->
            dispatch { it.showRadiusMarker(store.latitude, store.longitude, store.openingStatus, store.address) }
        }
        tracker.showStoreName("Show_on_map")
    }

    /**
     * The selection is read inside the view action, so no zoom happens without an attached view or
     * a selected store.
     */
    fun zoomToSelectedStore() {
        dispatch { v ->
            selectedStore?.let { store ->
                v.zoomTo(store.latitude, store.longitude, DEFAULT_MAP_ZOOM)
            }
        }
    }

    /**
     * Looks up the tapped marker's id in the loaded list and stops at the first match. An unknown
     * id, or no screen model, does nothing.
     */
    fun onMarkerClicked(id: String) {
        val model = screenModel ?: return
        for (store in model.stores) {
            if (store.id == id) {
                selectedStoreDistance = store.storeDistance
                loadStoreDetails(store.id)
                val storeType = AnalyticsTracker.stockStatusValue(store.stockType)
                tracker.showStoreDetails(store.listPosition.toInt(), store.storeName, storeType)
                return
            }
        }
    }

    /**
     * The selected store's phone number is passed to the view's showMessage.
     */
    fun shareSelectedStore() {
        selectedStore?.let { store -> dispatch { it.showMessage(store.phoneNumber) } }
    }

    /**
     * Resets the shown count and reruns setSearchParams with all stored values and the new
     * coordinates. In favourite mode the coordinates are ignored again.
     */
    fun onLocationChanged(latitude: Double, longitude: Double) {
        dispatch { it.showCount(0) }
        setSearchParams(searchCriterion, latitude, longitude, favouriteStoreId, productId, isInStockMode,
                productName, productImageUrl)
    }

    /**
     * Renames only items whose code is InStock, then shows the whole facet.
     */
    fun updateInStockFilter(inStock: String, filter: ItemListFacet) {
        filter.items.forEach { setInStockFilterName(inStock, it) }

        dispatch { it.showFacetSelection(filter) }
    }

    fun onGdprRequested() {
        tracker.onStoreSelected()
        dispatch(StoresView::showGpsDialog)
    }

    /**
     * Redraws the selected store entry; without a selection nothing is dispatched.
     */
    fun refresh() {
        val hasSelectedStore = selectedStore != null
        dispatchIf(hasSelectedStore) { v ->
            selectedStore?.let { v.showStoreItem(it, it.address) }
        }
    }

    /**
     * Returns to the list layout only when details are showing in search mode; otherwise the view
     * refreshes. It then collapses an expanded details panel with the same calls as
     * toggleDetailsExpanded.
     */
    fun onBackPressed() {
        val showStoreList = isRendered && !isFavouriteMode
        dispatchIfElse(showStoreList, { showStoreListLayout(it) }, StoresView::refresh)
        isRendered = false
        dispatchIf(isExpanded) {
            it.showNoResults()
            it.setZoom(0f)
        }
        isExpanded = false
    }

    /**
     * Positions below 0 are ignored. The position is sent to the tracker as given and is also used
     * as the index into the loaded stores.
     */
    fun onStoreClicked(position: Int) {
        if (position > -1) {
            val storeItem = screenModel?.stores?.get(position) as StoreListItemViewModel
            val name = storeItem.storeName
            selectedStoreDistance = storeItem.storeDistance
            val storeType = AnalyticsTracker.stockStatusValue(storeItem.stockType)
            tracker.showStoreDetails(position, name, storeType)
            loadStoreDetails(storeItem.id)
        }
    }

    fun restoreSelectedStore() {
        dispatch { restoreSelectedStore(it) }
    }

    /**
     * One of the two counted loading steps. The other is renderStoreModel in search mode or
     * displayStoreDetails in favourite mode.
     */
    fun onMapLoaded() {
        checkBothLoaded()
    }

    fun isInFavouriteMode(): Boolean = isFavouriteMode

    fun isStoreDetailsShown(): Boolean = isRendered

    fun requestDetailsFocusInView() {
        dispatch(StoresView::showLoading)
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable.message)
    }

    /**
     * Only the facet with code InStock gets the given name; other items keep their names.
     */
    private fun setInStockFilterName(inStock: String, item: FacetItem) {
        if (item.code == "InStock") {
            item.setName(inStock)
        }
    }

    /**
     * In in-stock mode the map is made visible and the product name is shown; otherwise the map is
     * hidden and an empty string is shown.
     */
    private fun showProductName(isInstrockModeEnabled: Boolean, productName: String) {
        dispatch {
            it.setMapVisible(isInstrockModeEnabled)
            it.showToast(if (!isInstrockModeEnabled) "" else productName)
        }
    }

    /**
     * Layout for leaving store details: the list and map become visible, filtering is disabled,
     * and the camera moves back to the last first-store marker position.
     */
    private fun showDetailsLayout(v: StoresView) {
        v.hideKeyboard9()
        v.setSearchEnabled(true)
        v.setListVisible(true)
        v.setFilterEnabled(false)
        v.setMapVisible(true)
        v.moveCameraTo(storeLatitude, storeLongitude)
        v.setVisible(true)
        v.setHeaderVisible(true)
        v.navigateBack()
    }

    /**
     * First rewrites the store's services to configured labels, then shows the header for
     * click-and-collect stores or the full details for others, and centres the map on the store.
     */
    private fun restoreSelectedStore(v: StoresView) {
        selectedStore?.let { applyFacetSelection(it, facets) }
        selectedStore?.let {
            if (it.isClickAndCollect) {
                v.showStoreHeader(it)
            } else {
                v.showStoreDetail(it)
            }
            v.zoomTo(it.latitude, it.longitude, DEFAULT_MAP_ZOOM)
            v.setVisible(false)
            v.setHeaderVisible(false)
            v.showUserLocation(it.isEnabled, it.latitude, it.longitude, it.isoCode, it.storeType)
        }
    }

    /**
     * The new state is the inverse of store.isEnabled from before the toggle. It is written back
     * to the store only after the view, tracker and markers have been updated. A rating prompt is
     * considered only when a store becomes a favourite.
     */
    private fun onFavouriteStoreUpdated(store: StoreDetailViewModel, v: StoresView) {
        val isFavourite = !store.isEnabled
        v.setButtonsState(isFavourite, store.isClickAndCollect)
        v.setRefreshEnabled(isFavourite)
        tracker.showStoreStatus(store.address, isFavourite)
        updateFavouriteState(store.id, isFavourite, store.isoCode, store.storeType)
        store.isEnabled = isFavourite
        if (isFavourite) {
            maybeRequestRating()
        }
        dispatch { it.hideOverlay() }
    }

    /**
     * Filtered results replace both the list and the markers, and are drawn with isFiltered set to
     * true.
     */
    private fun updateStoresAndMarkers(stores: List<StoreListItemViewModel>, markers: List<MarkerStoreViewModel>) {
        val model = screenModel ?: return
        model.stores = stores
        screenModel?.markers = markers
        renderStoreList(stores, true)
        refreshStoreList()
    }

    /**
     * In in-stock mode the request carries the product id together with the store id, so the
     * details reflect that product's stock.
     */
    private fun loadStoreDetails(storeId: String) {
        if (isInStockMode) {
            interactor.loadStockCheckStoreDetails(RetrieveStockCheckStoreDetailsParameter(productId, storeId),
                    { storeDetailsViewMapper.map(it) },
                    { displayStoreDetails(it) },
                    { showError(it) { showStoreNotFound(productId) } })
        } else {
            interactor.loadStoreDetails(storeId,
                    { storeDetailsViewMapper.map(it) },
                    { displayStoreDetails(it) },
                    { showError(it) { showStoreNotFound(productId) } })
        }
    }

    /**
     * currentTime is refreshed here, but startTime and storeConfiguration keep whatever the last
     * app configuration set. Only a display result acts: it asks the view for an in-app review and
     * tells the interactor to reset its rating state.
     */
    private fun maybeRequestRating() {
        currentTime = interactor.getAppUpdateTimeStamp()
        val result = rateAppUtil.attemptToDisplayRateApp(
                storeConfiguration, currentTime, startTime, RateAppTrigger.RateFeature.FAVOURITE_STORE
        )
        when (result) {
            RateAppTrigger.RateAppResult.DISPLAY_RATE_APP_DIALOG -> {
                dispatch { it.requestInAppReview() }
                interactor.resetRateApp()
            }

            else -> Unit
        }
    }

    // Continues only after two loading steps have completed.
    private fun checkBothLoaded() {
        renderCount.incrementAndGet()
        // Example: the map finishes loading (count 1), then the stores render (count 2), so
        // markers are drawn. A reload after onLocationChanged brings the count to 3 and proceeds
        // at once.
        if (renderCount.get() >= NUM_LOADERS) {
            if (isFavouriteMode) {
                refreshDetails()
            } else {
                refreshStoreList()
            }
        }
    }

    /**
     * Second step of the configuration chain. The filter configuration is held in the callback
     * until the radius configuration arrives.
     */
    private fun fetchMapConfiguration(configuration: StoreFilterConfigurationModel) {
        interactor.loadRadiusConfiguration(
                { onMapConfigurationLoaded(configuration, it) },
                { showError(it) { showStoreNotFound(productId) } }
        )
    }

    /**
     * Chooses the data load from the flags set by setSearchParams. Search mode loads a list,
     * stock-based in in-stock mode and plain otherwise. Favourite mode loads the favourite store's
     * details, and loadStoreDetails itself decides whether they are stock-based.
     */
    private fun onMapConfigurationLoaded(configuration: StoreFilterConfigurationModel,
            mapConfiguration: MapConfigurationsEntity) {
        facets = configuration.storeFilterDataModels
        // A null radius keeps the previous searchRadius, which is empty on the first load.
        mapConfiguration.radius?.let { searchRadius = it }
        if (isInStockMode) {
            if (isSearchMode) {
                loadStockStores(searchLatitude, searchLongitude, productId, searchRadius)
            } else {
                loadStoreDetails(favouriteStoreId)
            }
        } else if (isSearchMode) {
            loadStoresLocal(searchLatitude, searchLongitude, productId, searchRadius)
        } else {
            loadStoreDetails(favouriteStoreId)
        }
    }

    /**
     * Failures are only logged, so the sort and share state stays as it was.
     */
    private fun fetchAppConfiguration(store: StoreDetailViewModel) {
        interactor.loadAppConfiguration(
                "",
                { onAppConfigurationLoaded(store, it) },
                { logError(it) }
        )
    }

    /**
     * Sorting is enabled when any of three flags holds. For example, isoCode "AT" with rating
     * enabled turns it on, and isoCode "de" (case ignored) with storeType "N" and sharing off
     * leaves all three false, which turns it off.
     */
    private fun onAppConfigurationLoaded(store: StoreDetailViewModel, model: AppConfigurationModel) {
        storeConfiguration = model.rateAppEntity
        startTime = interactor.getRateAppTimeStamp()
        currentTime = interactor.getAppUpdateTimeStamp()
        val isRateAppEnabled = model.getAppRatingEnabled() && !store.isoCode.equals("de", true)
        val isSocialShare = model.isShareEnabled && store.storeType == "N"
        val isClickCollect = store.storeType != "N" && store.isoCode.equals("de", true)

        if (!isRateAppEnabled && !isSocialShare && !isClickCollect) {
            dispatch { it.setSortEnabled(false) }
        } else {
            dispatch { it.setSortEnabled(true) }
        }
        dispatch { it.setFavoriteState(model.isShareEnabled, store.phoneNumber) }
    }

    /**
     * Records the store as selected, adds the remembered distance, and starts the app
     * configuration load. It then shows either the blocking reason or one day's opening hours.
     * Favourite mode counts this as a loading step; search mode switches to the minimized layout.
     * isRendered is set only at the end.
     */
    private fun displayStoreDetails(storeDetailsViewModel: StoreDetailViewModel) {
        dispatch { it.showLoadingState(BasePresenter.LoadingState.CONTENT) }
        selectedStore = storeDetailsViewModel
        storeDetailsViewModel.storeDistance = selectedStoreDistance
        fetchAppConfiguration(storeDetailsViewModel)

        val blockingReason = storeDetailsViewModel.blockingReason
        // A blocking reason made only of spaces counts as absent, and the opening hours are shown
        // instead.
        if (blockingReason != null && blockingReason.trim().isNotEmpty()) {
            selectedStore?.let { store ->
                if (!store.isClickAndCollect) {
                    dispatch { showStoreStatus(store, it) }
                } else {
                    dispatch { showCollectionStatus(store, it) }
                }
            }
        } else if (selectedStore?.openingTimes != null) {
            // Today's entry is used only when the store is not visible; otherwise the first entry
            // is used.
            if (selectedStore?.openingTimes?.isNotEmpty() == true) {
                selectedStore?.let { store ->
                    store.openingTimes?.let { times -> applyTodayList(times, !store.isVisible) }
                }
            }
        }

        dispatch { it.setEmptyVisible(false) }
        if (isFavouriteMode) {
            // In favourite mode the loaded store is marked as the favourite, so the next toggle
            // removes it.
            selectedStore?.isEnabled = true
            checkBothLoaded()
        } else {
            dispatch { showMinimizedLayout(it) }
        }

        dispatch { it.showToast(if (isInStockMode) productName else "") }
        isRendered = true
    }

    /**
     * The blocking reason goes to the store count slot for regular stores and to the toolbar title
     * for click-and-collect stores.
     */
    private fun showStoreStatus(store: StoreDetailViewModel, v: StoresView) {
        store.blockingReason?.let { v.showStoreCount(it) }
    }

    private fun showCollectionStatus(store: StoreDetailViewModel, v: StoresView) {
        store.blockingReason?.let { v.setToolbarTitle(it) }
    }

    /**
     * Details layout in search mode: the list is hidden, filtering is enabled, and the map stays
     * visible only in in-stock mode.
     */
    private fun showMinimizedLayout(v: StoresView) {
        v.setSearchEnabled(false)
        v.setSpacing(R.dimen.view_stores_list_minimized_height,
                R.dimen.view_stores_details_minimized_height,
                R.dimen.zero_dp)
        v.setFilterEnabled(true)
        v.setMapVisible(isInStockMode)
        v.setListVisible(false)
        v.setOpenState(false)
    }

    private fun applyTodayList(times: List<StoreDayOpeningTimeViewModel>, useToday: Boolean) {
        applyTodayHours(times, useToday)
    }

    /**
     * Example: with useToday false the first entry is used whatever the day. Any exception, such
     * as an index past the list, is only logged at debug level.
     */
    private fun applyTodayHours(times: List<StoreDayOpeningTimeViewModel>, useToday: Boolean) {
        try {
            val today = times[if (useToday) DateUtils.getWeekdayIndex() else 0]
            if (today.name != null) {
                selectedStore?.let { store ->
                    if (!store.isClickAndCollect) {
                        dispatch { v -> today.name?.let { v.showStoreCount(it) } }
                    } else {
                        dispatch { v -> today.name?.let { v.setToolbarTitle(it) } }
                    }
                }
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Replaces service keys with the labels of matching configured filters. For each service, the
     * first filter with an equal key and a non-blank label adds its label, and break leaves only
     * the inner loop. For example, services ["A", "X"] with one filter A labelled "Alpha" become
     * ["Alpha"]. If nothing matches, or there are no filters, the services are left unchanged.
     */
    private fun applyFacetSelection(storeDetailsViewModel: StoreDetailViewModel,
            facetModels: List<StoreFilterDataModel>?) {
        val services = storeDetailsViewModel.services
        val selectedNames = ArrayList<String>()

        if (facetModels != null && facetModels.isNotEmpty()) {
            for (index in services.indices)
                for (position in facetModels.indices) {
                    val key = facetModels[position].key
                    if (key != null
                            && services[index].contentEquals(key)
                            && facetModels[position].label?.trim()?.isNotEmpty() == true) {

                        facetModels[position].label?.let { selectedNames.add(it) }
                        break
                    }
                }
        }
        if (selectedNames.isNotEmpty()) {
            storeDetailsViewModel.services = selectedNames
        }
    }

    /**
     * Keeps only facet items that match a configured filter, relabelling them along the way
     * through applyFacetLabel. Without configuration the list becomes empty. In in-stock mode an
     * InStock item carrying the remembered isInStock state is put first unless the first item is
     * already named InStock.
     */
    private fun applyFacetMetaData(filter: ItemListFacet?, facetModels: List<StoreFilterDataModel>?,
            screenView: StoreScreenViewModel) {
        if (filter != null) {
            val facetValues = filter.items
            var matchingValues: MutableList<FacetItem>? = null
            if (facetModels != null && facetModels.isNotEmpty()) {
                // any stops at the first matching filter, so an item takes the label of the first
                // matching entry.
                matchingValues = facetValues.filterTo(ArrayList()) { item ->
                    facetModels.any { data -> applyFacetLabel(item, data) }
                }
            }
            val items = matchingValues ?: ArrayList()
            if (isInStockMode && (items.size == 0 || items[0].name != "InStock")) {
                items.add(0, FacetItem("InStock", "InStock", isInStock))
            }
            screenView.filter.setItems(items)
        }
    }

    // Copies the configured label onto the facet when its code matches a configured filter.
    private fun applyFacetLabel(item: FacetItem?, data: StoreFilterDataModel): Boolean {
        if (item != null) {
            // A blank or null label never matches, so the item keeps its name and is then dropped
            // by applyFacetMetaData.
            if (item.code.contentEquals(data.key) && data.label?.trim()?.isNotEmpty() == true) {
                item.setName(data.label.toString())
                return true
            }
        }
        return false
    }

    /**
     * Favourite-mode result of checkBothLoaded; it shows nothing until a store has been selected.
     */
    private fun refreshDetails() {
        selectedStore?.let { store -> dispatch { showFavouriteStoreDetails(store, it) } }
    }

    /**
     * Buttons are always set to the favourite state here, because this path only shows the
     * favourite store. The map zooms to the store only in in-stock mode.
     */
    private fun showFavouriteStoreDetails(store: StoreDetailViewModel, v: StoresView) {
        v.setOpenState(false)
        val latitude = store.latitude
        val longitude = store.longitude
        v.setSpacing(R.dimen.view_stores_list_minimized_height,
                R.dimen.view_stores_details_minimized_height,
                R.dimen.zero_dp)
        applyFacetSelection(store, facets)
        v.setButtonsState(true, store.isClickAndCollect)
        v.setFilterEnabled(true)
        v.setMapVisible(isInStockMode)
        if (store.isClickAndCollect) {
            v.showStoreHeader(store)
        } else {
            v.showStoreDetail(store)
        }
        v.showUserLocation(true, latitude, longitude, store.isoCode, store.storeType)
        v.setVisible(false)
        v.setOpenState(false)
        v.setEmptyVisible(false)
        if (isInStockMode) {
            zoomToSelectedStore()
        }
    }

    /**
     * Shared failure target of the loaders. It switches the view to the empty state and passes the
     * product id to showError.
     */
    private fun showStoreNotFound(productId: String) {
        dispatch {
            it.setLoadingState(true, isInStockMode)
            it.showLoadingState(BasePresenter.LoadingState.EMPTY)
            it.setOpenState(false)
            it.showError(productId)
        }
    }

    /**
     * In favourite mode only the confirmation is shown. Otherwise list entries and markers are
     * updated so that at most the given store stays flagged. For example, favouriting store B
     * while A was flagged clears A's marker, tells the view, and then shows B as selected.
     */
    private fun updateFavouriteState(storeId: String, isFavourite: Boolean, isoCode: String, storeType: String) {
        if (isFavouriteMode) {
            dispatch { it.showConfirmation(isFavourite, isoCode, storeType) }
        } else {
            val screen = screenModel
            if (screen != null) {
                // When unfavouriting, isFavourite is false, so every list entry is cleared.
                screen.stores.forEach { store -> store.isFavourite = isFavourite && storeId == store.id }
                // The first marker still flagged, either the previous favourite or the same store,
                // is cleared and redrawn before the loop sets the new flags.
                screenModel?.markers?.firstOrNull { it.isFavourite() }?.let { marker ->
                    marker.setFavourite(false)
                    dispatch {
                        it.showAddress(marker.id, marker.listPosition, false, marker.isoCode,
                                marker.storeType)
                        it.showConfirmation(false, marker.isoCode, marker.storeType)
                    }
                }
                screenModel?.markers?.let { markers ->
                    for (marker in markers) {
                        marker.setFavourite(isFavourite && storeId == marker.id)
                        dispatchIf(isFavourite) { updateMarkerSelection(marker, storeId, it) }
                    }
                }
            }
        }
    }

    /**
     * Only the marker that now holds the favourite flag for the given id is shown as selected with
     * a confirmation.
     */
    private fun updateMarkerSelection(store: MarkerStoreViewModel, storeId: String, v: StoresView) {
        if (store.isFavourite() && storeId == store.id) {
            v.showAddress(store.id, store.listPosition, true, store.isoCode, store.storeType)
            v.showConfirmation(true, store.isoCode, store.storeType)
        }
    }

    /**
     * An empty or null list is reported to the tracker with the search text; otherwise the search
     * text and the result count are reported.
     */
    private fun renderStoreList(storeModels: List<StoreListItemViewModel>, isFiltered: Boolean) {
        val noResults = CollectionUtils.isNullOrEmpty(storeModels)

        dispatch { showStoreList(storeModels, noResults, isFiltered, it) }
        if (noResults) {
            tracker.showStoreAddress(searchCriterion)
        } else {
            tracker.showStoreCount(searchCriterion, storeModels.size)
        }
    }

    /**
     * Search stays enabled only when there are results and no store details are displayed.
     */
    private fun showStoreList(storeModels: List<StoreListItemViewModel>, noResults: Boolean, isFiltered: Boolean,
            v: StoresView) {
        v.showStoreList(storeModels)
        v.setSearchEnabled(!noResults && !isRendered)
        v.setLoadingState(noResults, isFiltered)
        v.setSpacing(R.dimen.zero_dp,
                if (isInStockMode) R.dimen.view_stores_details_minimized_height
                else R.dimen.view_stores_list_minimized_height,
                R.dimen.fifty_dp)
    }

    /**
     * Stores the loaded model and draws the list. The view is dismissed only when the list is
     * empty, a product id is set and in-stock mode is off; in that case the loading step is not
     * counted. Any other result counts toward checkBothLoaded.
     */
    private fun renderStoreModel(store: StoreScreenViewModel) {
        dispatch { showStoreContent(store, it) }
        screenModel = store

        renderStoreList(store.stores, false)

        if (!CollectionUtils.isNotEmpty(store.stores) && productId.isNotEmpty() && !hasNoStoresMatch(store)) {
            dispatch(StoresView::dismiss)
        } else {
            checkBothLoaded()
        }
    }

    /**
     * True for an empty result of an in-stock product search.
     */
    private fun hasNoStoresMatch(store: StoreScreenViewModel) =
            CollectionUtils.isNullOrEmpty(store.stores) && productId.isNotEmpty() && isInStockMode

    /**
     * The overlay is hidden through a nested dispatch, then the content state is shown. Progress
     * is visible only when stores exist.
     */
    private fun showStoreContent(storeScreenViewModel: StoreScreenViewModel, v: StoresView) {
        dispatch { it.hideOverlay() }
        v.showLoadingState(BasePresenter.LoadingState.CONTENT)
        v.setProgressVisible(CollectionUtils.isNotEmpty(storeScreenViewModel.stores))
    }

    private fun refreshStoreList() {
        screenModel?.let { store -> dispatch { showMarkersOnMap(store, it) } }
    }

    /**
     * Draws all markers and moves the camera to the marker of the first listed store, or to the
     * search centre when there are no markers or no stores.
     */
    private fun showMarkersOnMap(store: StoreScreenViewModel, v: StoresView) {
        v.dismiss()
        renderStoreMarkers(v, store)
        if (store.markers.isNotEmpty() && store.stores.size > 0) {
            val index = findMarkerIndex(store.stores[0], store.markers)
            storeLatitude = store.markers[index].lat
            storeLongitude = store.markers[index].lon
            v.moveCameraTo(storeLatitude, storeLongitude)
        } else {
            v.moveCameraTo(searchLatitude, searchLongitude)
        }
    }

    /**
     * Favourite markers are drawn with showStoreMarker, which takes no list position; all other
     * markers use showStoreOnMap.
     */
    private fun renderStoreMarkers(v: StoresView, store: StoreScreenViewModel) {
        for (marker in store.markers) {
            if (marker.isFavourite()) {
                v.showStoreMarker(marker.id, marker.lat, marker.lon, marker.isoCode, marker.storeType)
                continue
            }
            v.showStoreOnMap(marker.id, marker.listPosition, marker.lat, marker.lon, marker.isoCode,
                    marker.storeType)
        }
    }

    /**
     * When no marker has the store's id, reading the empty result throws, and the catch returns 0,
     * so the camera uses the first marker.
     */
    private fun findMarkerIndex(store: StoreListItemViewModel, markers: List<MarkerStoreViewModel>): Int {
        return try {
            IntStream.range(0, markers.size)
                    .filter { index: Int -> matchStoreId(store, markers, index) }
                    .findFirst().asInt
        } catch (exception: Exception) {
            Timber.e(exception.message)
            0
        }
    }

    /**
     * A compareTo result of 0 means the two ids are equal strings.
     */
    private fun matchStoreId(store: StoreListItemViewModel, markers: List<MarkerStoreViewModel>, index: Int) =
            store.id.compareTo(markers[index].id) == 0

    /**
     * Failure path for details loading and favourite updates; it also hides the overlay that
     * toggleFavouriteStore showed.
     */
    private fun showStoreDetailsError() {
        dispatch { it.showLoadingState(BasePresenter.LoadingState.EMPTY) }
        dispatch { it.hideOverlay() }
    }

    /**
     * Layout for returning to the list on back press; the last search text is shown again.
     */
    private fun showStoreListLayout(v: StoresView) {
        v.showEmptyState()
        v.showToast(searchCriterion)
        v.setSpacing(R.dimen.view_stores_details_minimized_height,
                if (isInStockMode) R.dimen.view_stores_details_minimized_height
                else R.dimen.view_stores_list_minimized_height,
                R.dimen.fifty_dp)
    }

    /**
     * Plain location search; both loaders hand a mapped screen model to renderStoreModel and route
     * failures to showStoreNotFound.
     */
    private fun loadStoresLocal(latitude: Double, longitude: Double, productId: String, searchRadius: String) {
        interactor.loadStoresByLocation(latitude, longitude, productId, searchRadius,
                { screenMapper.map(it) },
                { renderStoreModel(it) },
                { showError(it) { showStoreNotFound(productId) } })
    }

    private fun loadStockStores(latitude: Double, longitude: Double, productId: String, searchRadius: String) {
        interactor.loadStockStoresByLocation(latitude, longitude, productId, searchRadius,
                { screenMapper.map(it) },
                { renderStoreModel(it) },
                { showError(it) { showStoreNotFound(productId) } })
    }

    // The view calls of this presenter, through the base presenter's attached-view checks.
    private fun dispatch(action: ViewAction<StoresView>) = ifViewAttached(action)

    private fun dispatchIf(condition: Boolean, action: ViewAction<StoresView>) = ifViewAttachedWhen(condition, action)

    private fun dispatchIfElse(condition: Boolean, ifTrue: ViewAction<StoresView>, ifFalse: ViewAction<StoresView>) =
            ifViewAttachedElse(condition, ifTrue, ifFalse)

    companion object {

        // The two steps are the map finishing loading and the data (a store list or favourite
        // details) being rendered.
        const val NUM_LOADERS = 2

        // Zoom level used whenever the map centres on a single store.
        const val DEFAULT_MAP_ZOOM = 14f
    }
}
