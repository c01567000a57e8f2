/*
 * Drives a store settings screen by chaining three loads: loadScreen fetches the remote filter
 * configuration, applyScreenConfig keeps its filter entries and loads the user's favourite store,
 * and handleUserStore then loads and maps that store's details. applyStoreDetails finishes the
 * chain by storing the details and showing them. The stored details are then reused by the
 * favourite toggle and by the map, phone and share actions. pendingAction always holds the step
 * that onRetryClicked reruns, and each successful step clears it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreInteractorImpl
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterDataModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserFavouriteStoreModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store.StoreViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDayOpeningTimeViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel
import timber.log.Timber

import javax.inject.Inject

class StoreSettingsPresenter @Inject constructor(
    view: StoreSettingsView,
    interactor: StoreInteractorImpl,
    private val storeDetailsViewMapper: StoreViewMapper,
    private val tracker: StoreSettingsListener,
) : BasePresenter<StoreSettingsView, StoreInteractorImpl>(view, interactor) {

    /**
     * Holds the filter entries used to turn service keys into labels; while it is empty,
     * collectServiceNames leaves the store with no services.
     */
    private var serviceConfigurations: List<StoreFilterDataModel> = arrayListOf()
    /**
     * Set only in applyStoreDetails; only showStoreMap and showSelectedService check
     * isInitialized, so the other readers need a successful details load first.
     */
    private lateinit var storeDetails: StoreDetailViewModel

    // Action repeated when the user taps retry
    private var pendingAction: Runnable? = null
    /**
     * Only decides which way the expand arrow turns and is separate from storeDetails.isEnabled.
     */
    private var favoriteOn = false

    fun toggleFavorite() {
        // The direction is picked from the value before it flips: false turns the arrow with true,
        // then the flag becomes true.
        withViewIfElse(favoriteOn,
            { v -> v.rotateExpandArrow(false) },
            { v -> v.rotateExpandArrow(true) })
        favoriteOn = !favoriteOn
    }

    fun loadScreen() {
        // Set before the request, so a retry after a failure restarts the whole chain from the
        // configuration load.
        pendingAction = Runnable { loadScreen() }
        runOnView { v -> v.showLoadingState(BasePresenter.LoadingState.LOADING) }
        interactor.loadRemoteConfiguration(
            { model -> applyScreenConfig(model) },
            { e ->
                Timber.e(e.message)
                showError(e) { showEmptyScreen() }
            })
    }

    fun onRetryClicked() {
        // When no step is pending, because the last one succeeded, retry opens store search
        // instead.
        pendingAction?.run() ?: runOnView { v -> v.openSearchStore() }
    }

    fun toggleFavoriteOnServer() {
        pendingAction = Runnable { toggleFavoriteOnServer() }
        // isEnabled serves as the current favourite flag: true clears the favourite, false saves
        // this store's id, name and address; both paths end in setFavorite.
        if (storeDetails.isEnabled) {
            interactor.clearFavouriteStore(
                { setFavorite(false) },
                { error -> showError(error) { showEmptyScreen() } })
        } else {
            interactor.updateFavouriteStore(
                storeDetails.id,
                storeDetails.name,
                storeDetails.address,
                { setFavorite(true) },
                { error -> showError(error) { showEmptyScreen() } })
        }
    }

    fun showStoreMap() {
        withViewIf(this::storeDetails.isInitialized) { v ->
            v.openMapsNavigation(
                storeDetails.latitude,
                storeDetails.longitude,
                storeDetails.name,
                storeDetails.address
            )
        }
    }

    fun refreshStoreDetails() {
        runOnView { v ->
            v.dialPhoneNumber(storeDetails.phoneNumber)
        }
    }

    fun onDismissClicked() {
        runOnView { v -> v.showConfirmDialog() }
    }

    fun refreshStoreTitle() {
        runOnView { v -> v.shareStore(storeDetails.name, storeDetails.address) }
    }

    /**
     * Skips the configuration load and reuses the filter entries already stored.
     */
    fun reloadUserStore() {
        loadUserStore()
    }

    private fun applyScreenConfig(screenConfig: StoreFilterConfigurationModel) {
        this.serviceConfigurations = screenConfig.storeFilterDataModels
        loadUserStore()
    }

    private fun applyStoreDetails(storeViewModel: StoreDetailViewModel) {
        pendingAction = null
        storeDetails = storeViewModel
        collectServiceNames(storeViewModel, serviceConfigurations)
        // A non-blank blocking reason takes priority over the opening-time note; a reason of only
        // spaces is treated as missing.
        if (storeViewModel.blockingReason != null && storeViewModel.blockingReason?.trim()?.isNotEmpty() == true) {
            runOnView { v -> v.showDescriptionNote(storeViewModel.blockingReason.toString()) }
        } else {
            if (storeViewModel.openingTimes.isNotEmpty()) {
                applyServiceSelection(
                    storeViewModel.openingTimes,
                    storeViewModel.isOpen
                )
            }
        }
        // Runs in both branches, so the content state is shown whether or not a note was set.
        runOnView { v ->
            v.setToolbarShareVisible(true)
            v.showStore(storeViewModel)
            v.showLoadingState(BasePresenter.LoadingState.CONTENT)
        }

        // A separate request used only for phone visibility; its failure is just printed, and the
        // screen stays in the content state.
        interactor.loadAppConfigurationData("",
            { appConfigurationModel ->
                runOnView { v ->
                    v.updatePhoneVisibility(
                        appConfigurationModel.isShareEnabled,
                        storeViewModel.phoneNumber
                    )
                }
            },
            { error -> error.printStackTrace() })
    }

    private fun loadUserStore() {
        // Retry here reruns loadScreen, so the configuration is fetched again too.
        pendingAction = Runnable { loadScreen() }
        interactor.loadUserFavouriteStore(
            { handleUserStore(it) },
            { error -> showError(error) { showEmptyScreen() } })
    }

    private fun handleUserStore(store: UserFavouriteStoreModel) {
        pendingAction = null
        // An empty id means no favourite: the set-store dialog opens and no details request is
        // made.
        if (TextFormatUtils.isNullOrEmpty(store.storeId)) {
            runOnView { v ->
                v.showSetStoreDialog()
                v.showLoadingState(BasePresenter.LoadingState.EMPTY)
            }
        } else {
            // Replaces the cleared action so that a retry repeats the details load for the same
            // store.
            pendingAction = Runnable { handleUserStore(store) }
            runOnView { v -> v.showLoadingState(BasePresenter.LoadingState.LOADING) }
            interactor.loadStoreDetails(store.storeId,
                { model -> storeDetailsViewMapper.map(model) },
                { viewModel -> applyStoreDetails(viewModel) },
                { error -> showError(error) { showEmptyScreen() } })
        }
    }

    private fun showEmptyScreen() {
        runOnView { v ->
            v.showServerErrorMessage()
            v.showLoadingState(BasePresenter.LoadingState.EMPTY)
        }
    }

    // Replaces the store's service keys with the labels configured for them
    private fun collectServiceNames(
        storeViewModel: StoreDetailViewModel,
        filterModels: List<StoreFilterDataModel>
    ) {
        val services = storeViewModel.services
        val serviceNames: MutableList<String> = ArrayList()
        // Example: services ["a","b"] with filters a→"Bakery" and b→" " gives ["Bakery"]. Keys
        // with no match or a blank label are dropped, and the first non-blank match wins because
        // of the break.
        if (filterModels.isNotEmpty()) {
            for (i in services.indices) {
                for (j in filterModels.indices) {
                    if (services[i].contentEquals(filterModels[j].key)) {
                        if (filterModels[j].label?.trim()?.isNotEmpty() == true) {
                            filterModels[j].label?.let { serviceNames.add(it) }
                            break
                        }
                    }
                }
            }
        }
        // Writes to the same object that storeDetails holds, so later readers see labels instead
        // of keys.
        storeViewModel.services = serviceNames
    }

    private fun applyServiceSelection(
        openingTimeList: List<StoreDayOpeningTimeViewModel>,
        openVisibility: Boolean
    ) {
        // Only forwards to showSelectedService.
        showSelectedService(openingTimeList, openVisibility)
    }

    private fun showSelectedService(
        openingTimeList: List<StoreDayOpeningTimeViewModel>,
        openVisibility: Boolean
    ) {
        try {
            // An open store uses today's weekday index, otherwise entry 0. An index outside the
            // list throws, which is caught below, so no note is shown.
            val position = if (openVisibility) DateUtils.getWeekdayIndex() else 0
            val name = openingTimeList[position].name
            name?.let { openingText ->
                if (this::storeDetails.isInitialized && !storeDetails.isClickAndCollect) {
                    runOnView { v -> v.showDescriptionNote(openingText) }
                } else {
                    runOnView { v -> v.showAddressNote(openingText) }
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Updates the local flag first so the next toggle goes the other way, then reports the store
     * id and new state to the tracker.
     */
    private fun setFavorite(enabled: Boolean) {
        pendingAction = null
        storeDetails.isEnabled = enabled
        tracker.onStoreResult(storeDetails.id, enabled)
        runOnView { v ->
            v.showLoadingState(BasePresenter.LoadingState.CONTENT)
            v.updateFavouriteButton(enabled, storeDetails.isClickAndCollect)
            v.showFavouriteUpdatedMessage(storeDetails.isEnabled)
        }
    }
}
