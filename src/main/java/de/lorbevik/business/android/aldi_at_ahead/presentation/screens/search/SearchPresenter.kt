/*
 * Carries the search screen's requests from the view to use cases and interactors, and reports
 * each outcome back through runOnView or the view. The activity calls applySearchTerm and
 * refreshConfiguration in onCreate; the refresh result triggers hideLoading. loadSearchScreen
 * shows the overlay and hides it in both outcomes. loadConfiguration writes page types into the
 * DeepLinkResolver singleton, which the activity's onResume reads to decide whether to load again.
 * requestFinish hands back navigation to the view's showLoading.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LocalConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RefreshConfigInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.RecentSearchModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.AddRecentSearchParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search.PlaceDetailsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search.SearchProductsUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.search.SearchViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.RecentSearchViewModel
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageTypesResponse
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import timber.log.Timber
import javax.inject.Inject

/**
 * Drives SearchScreenView. Recent searches are saved via SearchProductsUseCase, and location
 * suggestions come from PlaceDetailsUseCase.
 */
class SearchPresenter @Inject constructor(
    view: SearchScreenView,
    interactor: RefreshConfigInteractor,
    private val addRecentSearch: SearchProductsUseCase,
    private val getSuggestionLocation: PlaceDetailsUseCase,
    private val locationViewMapper: SearchViewMapper,
    private val localAppConfigurationInteractor: LocalConfigurationInteractor,
) : BasePresenter<SearchScreenView, RefreshConfigInteractor>(view, interactor) {

    /**
     * Type codes come from the activity: 0 product, 1 recipe, 2 store. The observer only logs, so
     * a failed save never reaches the view.
     */
    fun saveRecentSearch(type: Int, recentSearch: RecentSearchViewModel) {
        interactor.observeUseCase(
            addRecentSearch,
            AddRecentSearchParameter(
                type,
                RecentSearchModel(
                    recentSearch.id,
                    recentSearch.term,
                ),
            ),
            RecentSearchObserver(),
        )
    }

    fun loadSearchScreen() {
        // Both the complete and error callbacks hide the overlay again, so it does not stay up
        // after a failed update.
        runOnView { it.showOverlay() }
        interactor.updateLocalization(
            onComplete = { showLoadingIndicator() },
            onError = { showLoadingIndicator() },
        )
    }

    fun suggestLocation(locationId: String, title: String) {
        // The mapper turns the use case result into a LocationViewModel, whose name is shown as
        // the title. On error only clearResults and a log entry happen.
        interactor.runSingleWithInputMapped(
            getSuggestionLocation,
            locationId,
            mapper = { locationViewMapper.map(it) },
            onSuccess = { location -> runOnView { it.showResults(location, location.name) } },
            onError = {
                view?.clearResults()
                Timber.e(it)
            },
        )
    }

    fun applySearchTerm(term: String) =
        withViewIfElse(
            TextFormatUtils.isNotEmpty(term),
            { it.showEmptyState() },
            { it.showError() },
        )

    /**
     * Errors are ignored. DeepLinkResolver then stays empty, and the activity's next onResume
     * tries the load again.
     */
    fun loadConfiguration(configFilename: String) {
        localAppConfigurationInteractor.loadLocalAppConfiguration(
            configFilename,
            onSuccess = {
                storeConfiguration(it)
            },
            onError = { handleConfigError() },
        )
    }

    private fun showLoadingIndicator() {
        // Hides the overlay shown by loadSearchScreen.
        runOnView { it.hideOverlay() }
    }

    private fun handleConfigError() {
        // Ignored
    }

    private fun storeConfiguration(configuration: PageTypesResponse) {
        // Shared process-wide through the singleton. Once set, SearchActivity.onResume stops
        // reloading.
        DeepLinkResolver.getInstance().screens = configuration.pageTypes
    }

    fun requestFinish() {
        // The view finishes when only one back stack entry remains and pops otherwise.
        runOnView { it.showLoading() }
    }

    fun refreshConfiguration() {
        // Each refresh notification calls hideLoading on the view, if one is attached.
        interactor.observeRefresh { runOnView { it.hideLoading() } }
    }
}
