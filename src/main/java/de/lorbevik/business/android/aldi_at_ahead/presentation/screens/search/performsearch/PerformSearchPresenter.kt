/*
 * Drives a search screen with three search types, turning typed, submitted and picked queries into
 * suggestion lookups, saved recent searches and view updates. Queries shorter than three
 * characters never reach a use case. Longer ones go to store autocomplete for type 2 and to
 * product suggestions otherwise, each through the configuration interactor with a mapper into view
 * models. Store suggestions are kept so that a later submit can use the first one, and a picked
 * store is resolved to a location through place details. A failed lookup leaves one retry closure
 * per kind (store or product), which retryPendingSearch runs once.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import android.text.InputFilter
import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthCheckEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.LocationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.RecentSearchModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.AddRecentSearchParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search.AutocompleteUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search.PlaceDetailsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search.SearchProductsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search.SearchSuggestionsUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.search.SearchSuggestionViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.search.SearchViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.RecentSearchViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.SearchSuggestionViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

/**
 * The use-case callbacks read the searchType field as it is when they fire, not as it was when the
 * request started, so a type change in between alters what some of them show.
 */
class PerformSearchPresenter @Inject constructor(
    view: PerformSearchView,
    interactor: ConfigurationInteractor3,
    private val addRecentSearch: SearchProductsUseCase,
    private val getSearchSuggestions: SearchSuggestionsUseCase,
    private val getStoreSearchSuggestions: AutocompleteUseCase,
    private val getSuggestionLocation: PlaceDetailsUseCase,
    private val searchSuggestionViewMapper: SearchSuggestionViewMapper,
    private val locationViewMapper: SearchViewMapper
) : BasePresenter<PerformSearchView, ConfigurationInteractor3>(
    view, interactor
) {

    companion object

    /**
     * Replaced on every updateSearch call; while true, updateSearch shows the loading indicator.
     */
    private var isAvailable = false
    /**
     * Written only by setSearchEnabled; it gates keyboard hiding and loading visibility while the
     * type is 2.
     */
    private var isSearchEnabled = false

    // 0 = product, 1 = recipe, 2 = store; -1 until the first update
    private var searchType = -1
    /**
     * Query remembered for types 0 and 1, which share it; changeSearchType compares against it to
     * avoid repeating a product search.
     */
    private var lastProductQuery = ""
    /**
     * Despite the name, this holds the query remembered for type 2, and changeSearchType compares
     * against it before re-running a store search.
     */
    private var lastRecipeQuery = ""
    /**
     * Set when a product suggestion lookup fails and holds that query and its callback; a later
     * failure replaces it, and retryPendingSearch clears it after running it.
     */
    private var pendingProductRetry: Runnable? = null
    /**
     * Same as pendingProductRetry, but for failed store autocomplete lookups.
     */
    private var pendingStoreRetry: Runnable? = null
    /**
     * Last store suggestions received; handleSearchQuery uses entry 0 when a store query is
     * submitted, and product results never touch it.
     */
    private var suggestions: List<SearchSuggestionViewModel> = arrayListOf()
    /**
     * Taken from the latest updateSearch and passed on to showProductDetails once a location
     * resolves.
     */
    private var productId = ""

    fun onStoreSelected(storeId: String) {
        setEnabledThen { runOnView { it.showSuggestion(storeId) } }
    }

    /**
     * Picks the retry by the current type (store for 2, product otherwise), runs it, then clears
     * it; with nothing recorded it does nothing.
     */
    fun retryPendingSearch() {
        if (searchType == 2) {
            pendingStoreRetry?.apply {
                run()
                pendingStoreRetry = null
            }
        } else {
            pendingProductRetry?.apply {
                run()
                pendingProductRetry = null
            }
        }
    }


    /**
     * The type is taken from contentType only while searchType is still -1, so later calls cannot
     * override a type chosen through changeSearchType. A null or unknown contentType maps to 0.
     */
    fun updateSearch(
        contentType: SearchContentType?,
        isAvailable: Boolean,
        searchQuery: String,
        isSearchEnabled: Boolean,
        productId: String,
        simpleSearchEnable: Boolean
    ) {
        this.isAvailable = isAvailable
        this.productId = productId
        val type = toSearchType(contentType)
        if (this.searchType == -1) this.searchType = type
        // Reads the field set by setSearchEnabled, not the parameter of the same name, which only
        // drives setFilterVisible below.
        if (this.searchType == 2) withViewIf(this.isSearchEnabled) { it.hideKeyboard7() }
        withViewIf(this.isAvailable) { it.showLoading() }
        runOnView {
            it.showProductCount(searchType)
            it.showMessageRes2(searchType)
            it.setFilterVisible(isSearchEnabled)
        }
        withViewIf(TextFormatUtils.isNotEmpty(searchQuery)) { it.showSearchTerm(searchQuery) }
        // The remote check runs only when the interactor reports the local state as unhealthy; its
        // failures are dropped, and a result that forbids proceeding shows the current tab
        // position.
        if (!interactor.isLocalHybrisHealthy()) interactor.checkHybrisHealthy({ onHealthCheck(it) }, { ignoreError(it) })

    }

    fun onRecentSearchClicked(recentSearch: RecentSearchViewModel) {
        setEnabledThen { handleRecentSearch(recentSearch) }
    }

    fun onQueryChanged(query: String) {
        setEnabledThen { handleQueryChange(query) }
    }

    /**
     * Switching between 0 and 1 never searches, since both share lastProductQuery and product
     * results already fill both pages. Only moving into or out of type 2 can call performSearch,
     * and only if the text differs from the query remembered for the new type.
     */
    fun changeSearchType(type: Int, searchString: String) {
        runOnView { it.showMessageRes2(type) }
        val lastSearchType = searchType
        searchType = type
        // Loading is hidden only for type 2 while search is disabled.
        runOnView { it.setLoadingVisible(searchType != 2 || isSearchEnabled) }
        if (searchType == 2 && !isSearchEnabled ||
            lastSearchType == 2
        ) {
            // The keyboard is hidden when entering type 2 with search disabled or when leaving
            // type 2.
            runOnView { it.hideKeyboard7() }
        }
        when {
            searchString.isEmpty() -> showSearchTermCleared()
            searchString.length < 3 -> showShortQueryMessage()
            else -> if (searchType == 2 || lastSearchType == 2) {
                // Example: on type 0 after searching "milk", switching to 2 with "milk" and
                // lastRecipeQuery "" runs a store search; switching back to 0 finds
                // lastProductQuery equal to "milk" and skips it.
                if (searchType == 2 && searchString != lastRecipeQuery ||
                    searchType != 2 && searchString != lastProductQuery
                ) performSearch(
                    searchType, searchString
                )
            }
        }
        // Stored even when the text is empty or short, so the next switch compares against exactly
        // this text.
        storeLastQuery(searchType, searchString)
    }

    fun onQuerySubmitted(query: String) {
        setEnabledThen { handleSearchQuery(query) }
    }

    /**
     * For type 2 loading follows the new flag and the keyboard is hidden only when enabled; other
     * types always hide the keyboard.
     */
    fun setSearchEnabled(isSearchEnabled: Boolean) {
        this.isSearchEnabled = isSearchEnabled
        if (searchType == 2) {
            runOnView { it.setLoadingVisible(isSearchEnabled) }
            withViewIf(this.isSearchEnabled) { it.hideKeyboard7() }
        } else {
            runOnView { it.hideKeyboard7() }
        }
    }

    fun onSuggestionSelected(suggestion: SearchSuggestionViewModel) {
        setEnabledThen { handleSuggestionSelected(suggestion) }
    }

    /**
     * Rebuilds source from start up to end, keeping only characters the pattern does not match:
     * hyphen, ASCII letters and digits, characters from À through ž, comma and space. Example:
     * "a#b" with start 0 and end 3 gives "ab". It always returns a new string, which InputFilter
     * uses in place of the inserted range; an empty range yields "".
     */
    fun filterInvalidChars(source: CharSequence, start: Int, end: Int): CharSequence {
        val regex = "[^-a-zA-Z0-9À-ž, ]+".toRegex()
        val filtered = StringBuilder("")
        var index = start
        while (index < end) {
            val result = regex.containsMatchIn(source[index].toString())
            if (result) filtered.append("") else filtered.append(source[index])
            index++
        }

        return filtered.toString()
    }

    /**
     * Uses the same character set as filterInvalidChars on a whole string, so "café!" becomes
     * "café".
     */
    fun stripInvalidChars(argument: String): String {
        return argument.replace("[^-a-zA-Z0-9À-ž, ]+".toRegex(), "")
    }

    fun onFocusChanged() {
        if (searchType != 2) runOnView { it.hideKeyboard() }
    }

    /**
     * Closing and dismissing the search both just ask the view to refresh.
     */
    fun onSearchClosed() {
        runOnView { it.onRefresh3() }
    }

    fun onSearchDismissed() {
        runOnView { it.onRefresh3() }
    }

    /**
     * Destination and span arguments are ignored, so each insertion is filtered on its own.
     */
    fun getInputFilter(): InputFilter {
        return InputFilter { source, start, end, _, _, _ -> filterInvalidChars(source, start, end) }
    }

    fun onSearchStarted() {
        runOnView { it.showEmptyState() }
    }

    private fun toSearchType(type: SearchContentType?): Int {
        return when (type) {
            SearchContentType.PRODUCT -> 0
            SearchContentType.RECIPE -> 1
            SearchContentType.STORE -> 2
            else -> 0
        }
    }

    /**
     * Type 2 updates only page 2; the other types update pages 1 and 0 together because they share
     * product results.
     */
    private fun showSearchTermCleared() {
        withViewIfElse(searchType == 2, { it.showPage(2) }, {
            it.showPage(1)
            it.showPage(0)
        })
    }

    /**
     * Short-query notice, using the same page grouping as showSearchTermCleared.
     */
    private fun showShortQueryMessage() {
        withViewIfElse(searchType == 2, { it.showSortOption(2) }, {
            it.showSortOption(1)
            it.showSortOption(0)
        })
    }

    /**
     * Routes by the passed type: 2 goes to store autocomplete, whose results replace suggestions;
     * any other type goes to product suggestions shown on pages 0 and 1.
     */
    private fun performSearch(searchType: Int, searchTerm: String) {
        runOnView { it.showProductFilter(searchType, searchTerm) }
        if (searchType == 2) {
            searchStores(searchTerm, Consumer { onStoreSuggestions(it) })
        } else {
            searchProducts(searchTerm, Consumer { onProductSuggestions(it) })
        }
    }

    private fun storeLastQuery(searchType: Int, searchString: String) {
        if (searchType == 2) {
            lastRecipeQuery = searchString
        } else {
            lastProductQuery = searchString
        }
    }

    /**
     * For stores, a submit needs at least one stored suggestion and three or more characters, and
     * then saves and resolves the first suggestion instead of the typed text; otherwise only the
     * empty state is shown. Other types save the raw query with an empty id and open results.
     */
    private fun handleSearchQuery(query: String) {
        runOnView { it.showEmptyState() }
        if (searchType == 2) {
            if (CollectionUtils.isNotEmpty(suggestions) && query.length > 2) {
                val suggestion = suggestions[0]
                saveRecentSearch(
                    searchType,
                    RecentSearchViewModel(
                        suggestion.id, suggestion.term
                    )
                )
                searchLocation(suggestion.id, suggestion.term)
            }
        } else {
            saveRecentSearch(searchType, RecentSearchViewModel("", query))
            openSearchResults(query)
        }
    }

    /**
     * Only queries of three or more characters are remembered and searched; shorter ones just
     * update the page notices.
     */
    private fun handleQueryChange(query: String) {
        when {
            query.isEmpty() -> showSearchTermCleared()
            query.length < 3 -> showShortQueryMessage()
            else -> {
                storeLastQuery(searchType, query)
                performSearch(searchType, query)
            }
        }
    }

    /**
     * Saves before acting: stores resolve by suggestion id, and the other types open results by
     * term.
     */
    private fun handleSuggestionSelected(
        suggestion: SearchSuggestionViewModel
    ) {
        saveRecentSearch(
            searchType, RecentSearchViewModel(
                suggestion.id,
                suggestion.term
            )
        )
        runOnView { it.showEmptyState() }
        if (searchType == 2) {
            searchLocation(suggestion.id, suggestion.term)
        } else {
            openSearchResults(suggestion.term)
        }
    }

    /**
     * A store recent search without an id is neither saved nor resolved, since place details are
     * looked up by id.
     */
    private fun handleRecentSearch(recentSearch: RecentSearchViewModel) {
        runOnView { it.showEmptyState() }
        if (searchType == 2) {
            if (TextFormatUtils.isNotEmpty(recentSearch.id)) {
                saveRecentSearch(searchType, recentSearch)
                searchLocation(recentSearch.id, recentSearch.term)
            }
        } else {
            saveRecentSearch(searchType, recentSearch)
            openSearchResults(recentSearch.term)
        }
    }

    /**
     * The save reports only to RecentSearchObserver, which logs completion or failure, so nothing
     * from it reaches the view.
     */
    private fun saveRecentSearch(searchType: Int, recentSearch: RecentSearchViewModel) {
        interactor.observeUseCase(
            addRecentSearch, AddRecentSearchParameter(
                searchType, RecentSearchModel(recentSearch.id, recentSearch.term)
            ), RecentSearchObserver()
        )
    }

    /**
     * Mapped results go to onResult, and a failure records a retry bound to the same query and
     * callback.
     */
    private fun searchStores(query: String, onResult: Consumer<List<SearchSuggestionViewModel>>) {
        interactor.runSingleWithInputMapped(
            getStoreSearchSuggestions,
            query,
            onResult,
            Consumer<Throwable> { onStoreSearchError(query, onResult, it) },
            { searchSuggestionViewMapper.mapList(it) })
    }

    private fun searchProducts(query: String, onResult: Consumer<List<SearchSuggestionViewModel>>) {
        interactor.runSingleWithInputMapped(
            getSearchSuggestions,
            query,
            onResult,
            Consumer<Throwable> { onProductSearchError(query, onResult, it) },
            { searchSuggestionViewMapper.mapList(it) })
    }

    /**
     * Resolves a place id through place details and maps it; the suggestion term becomes the
     * title, and failures are only logged.
     */
    private fun searchLocation(id: String, title: String) {
        interactor.runSingleWithInputMapped(
            getSuggestionLocation,
            id,
            Consumer<LocationViewModel> { handleLocationResult(title, it) },
            Consumer<Throwable> { logError(it) },
            { location: LocationModel -> mapLocation(location) }
        )
    }

    // Product searches open the product results, all other non-store searches the recipe results
    private fun openSearchResults(term: String) {
        withViewIfElse(searchType == 0, { it.showHistoryItem(term) }, { it.showMessage(term) })
    }

    /**
     * Loading is hidden only when at least one suggestion arrived, so an empty result leaves the
     * indicator as it was.
     */
    private fun showProductSuggestions(suggestions: List<SearchSuggestionViewModel>) {
        runOnView {
            it.showProducts(0, suggestions)
            it.showProducts(1, suggestions)
            if (CollectionUtils.isNotEmpty(suggestions)) it.hideLoading()
        }
    }

    /**
     * Keeps the list for handleSearchQuery, which submits store queries using its first entry.
     */
    private fun updateSuggestions(suggestions: List<SearchSuggestionViewModel>) {
        this.suggestions = suggestions
        runOnView {
            it.showProducts(2, suggestions)
            if (CollectionUtils.isNotEmpty(suggestions)) it.hideLoading()
        }
    }

    private fun onHealthCheck(healthCheckEntity: HealthCheckEntity) {
        if (!healthCheckEntity.canProceedWithUpdate()) runOnView { it.showTabPosition(searchType) }
    }

    // Health check failures are ignored
    private fun ignoreError(throwable: Throwable) {
    }

    private fun onProductSearchError(
        query: String,
        onResult: Consumer<List<SearchSuggestionViewModel>>,
        throwable: Throwable
    ) {
        // The error page index comes from the current searchType, which may differ from the type
        // the search was started for.
        Timber.d(throwable)
        pendingProductRetry = Runnable { retryProductSearch(query, onResult) }

        runOnView { it.showCategory(searchType) }
    }

    private fun retryProductSearch(query: String, onResult: Consumer<List<SearchSuggestionViewModel>>) {
        searchProducts(query, onResult)
    }

    private fun onProductSuggestions(suggestions: List<SearchSuggestionViewModel>) {
        showProductSuggestions(suggestions)
    }

    private fun onStoreSuggestions(suggestions: List<SearchSuggestionViewModel>) {
        updateSuggestions(suggestions)
    }

    private fun mapLocation(location: LocationModel): LocationViewModel {
        return locationViewMapper.map(location)
    }

    private fun handleLocationResult(title: String, location: LocationViewModel) {
        runOnView { it.showProductDetails(location, title, productId) }
    }

    private fun logError(error: Throwable) {
        Timber.d(error)
    }

    private fun onStoreSearchError(
        query: String,
        onResult: Consumer<List<SearchSuggestionViewModel>>,
        throwable: Throwable
    ) {
        // Unlike the product error path, this always reports on page 2.
        Timber.d(throwable)
        pendingStoreRetry = Runnable { retryStoreSearch(query, onResult) }

        runOnView { it.showCategory(2) }
    }

    private fun retryStoreSearch(query: String, onResult: Consumer<List<SearchSuggestionViewModel>>) {
        searchStores(query, onResult)
    }

    /**
     * The Disposable from onSubscribe is not kept here, so this presenter holds no handle on a
     * pending save.
     */
    private class RecentSearchObserver : CompletableObserver {
        override fun onSubscribe(d: Disposable) {}
        override fun onComplete() {
            Timber.i("Recent search saved")
        }

        override fun onError(e: Throwable) {
            Timber.d(e)
        }
    }
}
