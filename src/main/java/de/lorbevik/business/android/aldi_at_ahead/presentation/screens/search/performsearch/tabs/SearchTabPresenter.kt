/*
 * Drives one search tab's view through a small integer state machine and loads that tab's data
 * through the interactor. setTabType fixes which tab this is, and updateTabState pushes nothing
 * until it has run. Every state change goes through updateTabState and then applyTabState, which
 * overrides the state for the store tab while storeLocatorEnabled is false. That flag is set only
 * by the asynchronous configuration-flag result. Interactor callbacks such as onRecentSearches and
 * setStoreLocatorEnabled update viewState and push it to the view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthCheckEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserFavouriteStoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.ConfigurationFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserAccountFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search.TopSearchesUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.search.RecentSearchViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.RecentSearchViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.SearchSuggestionViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject

class SearchTabPresenter @Inject constructor(
    view: TabView,
    interactor: ConfigurationInteractor3,
    private val tracker: TabResultsListener,
    private val getRecentSearch: TopSearchesUseCase,
    private val getUserFavouriteStore: UserAccountFetchUseCase,
    private val recentSearchViewMapper: RecentSearchViewMapper,
    private val checkStoreLocatorTrackingEnabled: ConfigurationFlagUseCase
) : BasePresenter<TabView, ConfigurationInteractor3>(view, interactor) {

    /**
     * Set only by setTabType. onResume reads it without an initialization check.
     */
    private lateinit var tabType: TabType
    /**
     * This is the remembered state, which reloadTab restores. showLoadError and onQueryChanged
     * push a state without storing it here.
     */
    private var viewState = VIEW_STATE_INIT
    /**
     * Stays false until the flag result arrives, so until then the store tab is pushed as
     * disabled.
     */
    private var storeLocatorEnabled: Boolean = false
    /**
     * Kept so that an empty store result can show the filter together with the last query typed.
     */
    private var query: String = ""

    /**
     * These are the raw values that applyTabState hands to the view's showCount.
     */
    companion object {
        private const val VIEW_STATE_INIT = 0
        private const val VIEW_STATE_LIST = 1
        private const val VIEW_STATE_QUERY = 2
        private const val VIEW_STATE_RESULTS = 3
        private const val VIEW_STATE_NO_RESULTS = 4
        private const val VIEW_STATE_DISABLED = 5
    }

    enum class TabType {
        PRODUCT, RECIPE, STORE;

        companion object {
            /**
             * For example, fromIndex(2, PRODUCT) gives STORE, while fromIndex(3, PRODUCT) and
             * fromIndex(-1, PRODUCT) give PRODUCT.
             */
            fun fromIndex(index: Int, defaultTabType: TabType): TabType =
                if (index < 0 || index >= values().size) defaultTabType else values()[index]
        }
    }

    private fun onHealthCheck(healthCheckEntity: HealthCheckEntity) =
        if (healthCheckEntity.isHealthy()) showHealthyState() else showUnhealthyState()

    private fun onResultsError(ignored: Throwable) = showLoadError()

    fun requestShowMainView() = withView(TabView::hideLoading)

    /**
     * Pushes NO_RESULTS without storing it, so a later reloadTab shows the earlier viewState
     * again.
     */
    fun showLoadError() {
        withView(TabView::showLoadingMore)
        updateTabState(VIEW_STATE_NO_RESULTS)
    }

    /**
     * Resets the store tab to LIST and the other tabs to INIT, then refetches recent searches.
     * Before setTabType it does nothing.
     */
    fun refreshTab() {
        if (::tabType.isInitialized) {
            if (tabType == TabType.STORE) {
                viewState = VIEW_STATE_LIST
                updateTabState(viewState)
            } else {
                viewState = VIEW_STATE_INIT
                updateTabState(viewState)
            }
            loadSearchResults()
        }
    }

    fun onStoreClicked(storeId: String) = showStore(storeId)

    fun resetState() {
        viewState = VIEW_STATE_INIT
        updateTabState(viewState)
    }

    fun onLocationSelected(longitude: Double, latitude: Double, locationName: String) =
        showLocation(latitude, longitude, locationName)

    fun onStoreLocatorOpened() {
        tracker.onResultsReset()
        withView(TabView::showProgress)
    }

    /**
     * For the store tab, this starts the flag fetch, whose result later decides between LIST and
     * DISABLED.
     */
    fun setTabType(tabType: TabType) {
        this.tabType = tabType
        showTabType(this.tabType)
        if (this.tabType == TabType.STORE) {
            withView(TabView::showError)
            observeStoreLocatorTracking()
        }
    }

    /**
     * setTabType must have run first. On the store tab, this refetches the tracking flag and the
     * favourite store on each resume.
     */
    fun onResume() {
        if (tabType == TabType.STORE) {
            observeStoreLocatorTracking()
            observeUserFavouriteStore()
        }
    }

    /**
     * Suggestions always reach the view. After that, an empty list on the store tab shows the
     * filter with the last query and NO_RESULTS, while on other tabs it goes back to INIT. A
     * non-empty list pushes RESULTS only when it is not already the state.
     */
    fun onSuggestionsLoaded(suggestions: List<SearchSuggestionViewModel>) {
        showSuggestionListFor(suggestions)
        if (::tabType.isInitialized) {
            if (suggestions.isEmpty()) {
                if (tabType == TabType.STORE) {
                    showQueryForTab()
                    viewState = VIEW_STATE_NO_RESULTS
                    updateTabState(viewState)
                } else {
                    viewState = VIEW_STATE_INIT
                    updateTabState(viewState)
                }
            } else if (viewState != VIEW_STATE_RESULTS) {
                viewState = VIEW_STATE_RESULTS
                updateTabState(viewState)
            }
        }
    }

    /**
     * Once in RESULTS, the query is only remembered and not shown. For example, typing after a
     * successful search does not switch to QUERY.
     */
    fun onQueryChanged(query: String) {
        this.query = query
        if (viewState != VIEW_STATE_RESULTS) {
            showQuery(query)
            updateTabState(VIEW_STATE_QUERY)
        }
    }

    private fun onRecentSearches(recentSearch: List<RecentSearchViewModel>) = showRecentSearches(recentSearch)

    /**
     * For the store tab, INIT or LIST leads to a reload, and any other state is pushed again as it
     * is. The flag result may later replace either one.
     */
    fun reloadTab() {
        if (::tabType.isInitialized) {
            if (tabType == TabType.STORE) {
                observeStoreLocatorTracking()
                if (viewState == VIEW_STATE_INIT || viewState == VIEW_STATE_LIST) {
                    showInitialState()
                    loadSearchResults()
                } else {
                    updateTabState(viewState)
                }
                observeUserFavouriteStore()
            } else {
                if (viewState == VIEW_STATE_INIT) {
                    loadSearchResults()
                } else {
                    updateTabState(viewState)
                }
            }
        }
    }

    /**
     * A healthy result hides progress and an unhealthy one shows the empty state. A failure goes
     * through showLoadError.
     */
    fun loadHealthCheck() = interactor.checkHybrisHealthy(::onHealthCheck, ::onResultsError)

    private fun ignoreError(ignored: Throwable) {}
    /**
     * On failure this pushes NO_RESULTS but leaves storeLocatorEnabled unchanged, so the store tab
     * is still forced to disabled if the flag was never enabled.
     */
    private fun observeStoreLocatorTracking() = interactor.runSingle(
        checkStoreLocatorTrackingEnabled,
        ::setStoreLocatorEnabled,
        { updateTabState(VIEW_STATE_NO_RESULTS) }
    )

    private fun observeUserFavouriteStore() = interactor.runSingle(
        getUserFavouriteStore,
        ::onUserFavouriteStore,
        ::onUserFavouriteStoreError
    )

    private fun onUserFavouriteStore(store: UserFavouriteStoreModel) = showFavouriteStore(store)

    /**
     * When the fetch fails, the view gets empty strings in place of address, name and id.
     */
    private fun onUserFavouriteStoreError(ignored: Throwable) = showNoFavouriteStore()

    private fun showFavouriteStore(store: UserFavouriteStoreModel) =
        withView { searchTabView: TabView ->
            searchTabView.showProductInfo(store.storeAddress, store.storeName, store.storeId)
        }

    private fun showNoFavouriteStore() = withView { searchTabView: TabView -> searchTabView.showProductInfo("", "", "") }
    private fun showHealthyState() = withView(TabView::hideProgress)
    private fun showUnhealthyState() = withView(TabView::showEmptyState)
    private fun showTabType(tabType: TabType) = withView { searchTabView: TabView -> searchTabView.showSelectedFilter(tabType) }
    private fun showInitialState() {
        viewState = VIEW_STATE_LIST
        updateTabState(viewState)
    }

    /**
     * Every state push is routed through here, so a push before setTabType is dropped.
     */
    private fun updateTabState(tabState: Int) {
        if (::tabType.isInitialized) {
            withView { searchTabView: TabView -> applyTabState(searchTabView, tabState) }
        }
    }

    // The store tab is shown as disabled while store locator tracking is off
    private fun applyTabState(searchTabView: TabView, tabState: Int) {
        // Example: on the store tab with the flag false, tabState 3 (RESULTS) clears the filters
        // and reaches showCount as 5.
        var adjustedTabState = tabState
        if (tabType == TabType.STORE && !storeLocatorEnabled) {
            searchTabView.clearFilters()
            adjustedTabState = VIEW_STATE_DISABLED
        }
        searchTabView.showCount(adjustedTabState)
    }

    private fun showStore(storeId: String) = withView { searchTabView: TabView -> searchTabView.showTitle(storeId) }
    private fun showLocation(longitude: Double, latitude: Double, locationName: String) = withView { searchTabView: TabView ->
        searchTabView.showCategory(LocationViewModel(longitude, latitude, locationName))
    }

    fun showSearchView() = withView(TabView::showProgress)
    /**
     * An empty list leaves both the view and viewState as they are.
     */
    private fun showRecentSearches(recentSearch: List<RecentSearchViewModel>) {
        if (CollectionUtils.isNotEmpty(recentSearch)) {
            viewState = VIEW_STATE_LIST
            showSuggestionList(recentSearch)
            updateTabState(viewState)
        }
    }

    private fun showSuggestionList(recentSearch: List<RecentSearchViewModel>) =
        withView { searchTabView: TabView -> searchTabView.showSearchResults(recentSearch) }

    private fun showQueryForTab() {
        withView { searchTabView: TabView -> searchTabView.showFilter(tabType, query) }
    }

    private fun showQuery(query: String) = withView { searchTabView: TabView -> searchTabView.showSubtitle(query) }
    /**
     * true switches the tab to LIST through showInitialState. false stores and pushes DISABLED.
     */
    private fun setStoreLocatorEnabled(enabled: Boolean) {
        storeLocatorEnabled = enabled
        withView { searchTabView: TabView ->
            searchTabView.setFilterVisible(enabled)
            searchTabView.setRefreshing8(enabled)
        }
        if (!enabled) {
            viewState = VIEW_STATE_DISABLED
            updateTabState(viewState)
        } else {
            showInitialState()
        }
    }

    /**
     * The tab's ordinal is the use case input, for example RECIPE sends 1. The mapper converts the
     * result list, and errors are ignored so the current state stays.
     */
    private fun loadSearchResults() {
        if (::tabType.isInitialized) {
            interactor.runSingleWithInputMapped(
                getRecentSearch, tabType.ordinal, ::onRecentSearches, ::ignoreError, recentSearchViewMapper::mapList
            )
        }
    }

    private fun showSuggestionListFor(suggestions: List<SearchSuggestionViewModel>) =
        withView { searchTabView: TabView -> searchTabView.showProducts(suggestions) }
}
