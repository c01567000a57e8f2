/*
 * Loads the user's favourite recipes into one in-memory list of ListingItem, lets the user remove
 * entries by index and open them, and drives the view's loading, empty, content and error states.
 * Loading goes from loadRecipes through the interactor, which maps models with
 * RecipeListItemViewMapper, to updateRecipes, which replaces the list in place and then asks for
 * the tooltip check. The recipes list is shared by loading, removal and clicks, and hasLoadError
 * links a failed load to onRefresh. init must run first, because it hands the list to the view and
 * starts the first load.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.FavouriteRecipesInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsTooltipShownUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StringCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.LoadingState
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.recipe.RecipeListItemViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject
import timber.log.Timber

class FavouriteRecipesPresenter @Inject constructor(
    favouriteRecipesView: FavouriteRecipesView,
    favouriteRecipesInteractor: FavouriteRecipesInteractor,
    private val favouriteRecipesTracker: FavouriteRecipesNavigation,
    private val checkIsTooltipShown: IsTooltipShownUseCase,
    private val markTooltipAsShown: StringCompletableUseCase,
    private val recipeListItemViewMapper: RecipeListItemViewMapper
) : BasePresenter<FavouriteRecipesView, FavouriteRecipesInteractor>(favouriteRecipesView, favouriteRecipesInteractor) {

    /**
     * The same list object is handed to the view in showScreenTitle and later calls, and it is
     * only changed in place with clear, addAll and removeAt, never reassigned; view positions
     * index straight into it.
     */
    private val recipes: MutableList<ListingItem> by lazy { mutableListOf<ListingItem>() }

    /**
     * storeCode and isTooltipEnabled are written only in applyConfiguration and keep these
     * defaults if the configuration fetch fails.
     */
    private var storeCode = ""
    /**
     * This becomes true through the retry action in showLoadError, and only removeItem sets it
     * back to false; onRefresh uses it to decide whether to reload.
     */
    private var hasLoadError = false
    private var isTooltipEnabled = false

    /**
     * If the check fails, the throwable is logged at debug level and no tooltip is shown.
     */
    fun checkTooltipForType(type: String) {
        interactor.runSingleWithInput(
            checkIsTooltipShown,
            type,
            { isAlreadyShown -> onTooltipCheck(isAlreadyShown) },
            { throwable -> logThrowable(throwable) }
        )
    }

    /**
     * Success does nothing, and a failure logs only the throwable's message at error level.
     */
    fun markTooltipShown(key: String) {
        interactor.runUseCase(
            markTooltipAsShown,
            key,
            { noOp() },
            { error -> logErrorMessage(error) }
        )
    }

    /**
     * For example, after a failed load whose retry set the flag, a pull-to-refresh reloads;
     * otherwise the view only gets showEmptyState.
     */
    fun onRefresh() {
        if (hasLoadError) {
            loadRecipes()
        } else {
            withView { v -> stopRefreshing(v) }
        }
    }

    /**
     * recipeIndex must be a valid index into recipes, or the list read throws before any view
     * change or interactor call.
     */
    fun removeFavouriteAt(recipeIndex: Int) {
        val recipeToRemove = recipes[recipeIndex]
        favouriteRecipesTracker.navigateTo(recipeToRemove.code)

        withView { v -> hideError(v) }
        withView { v -> showProgress(v) }

        // Success removes the entry at the index captured here, errors go to
        // BasePresenter.handleError, and the third callback only hides the progress overlay.
        interactor.searchListing(
            recipeToRemove.code,
            recipeToRemove.contentType,
            false,
            recipeToRemove,
            { onRecipeRemoved(recipeIndex) },
            { error -> onRemoveError(error) },
            { showRemoveFailure() }
        )
    }

    /**
     * Configuration errors are dropped, and the title and recipes list reach the view before
     * loadRecipes starts filling the list.
     */
    fun init(screenTitle: String) {
        interactor.fetchAppConfiguration(
            { appConfig -> onConfigurationLoaded(appConfig) },
            { ignoreError(it) }
        )

        withView { v -> showScreenTitle(screenTitle, v) }
        loadRecipes()
        favouriteRecipesTracker.close()
    }

    /**
     * The selected item's code is passed to the view's showErrorMessage.
     */
    fun onRecipeItemClick(position: Int) {
        val recipeToOpen = recipes[position]
        withView { v -> openRecipeDetail(recipeToOpen, v) }
    }

    private fun onRecipeRemoved(recipeIndex: Int) {
        removeItem(recipeIndex)
    }

    private fun onRemoveError(error: Throwable) {
        handleError(error)
    }

    private fun onConfigurationLoaded(appConfig: AppConfigurationModel) {
        applyConfiguration(appConfig)
    }

    /**
     * The LOADING state is shown before the request; results reach updateRecipes and failures
     * reach onLoadError.
     */
    private fun loadRecipes() {
        withView { v -> showLoading(v) }
        // A guest has no saved recipes: the list is asked for only when the user is signed in.
        val canDispatchRefresh = !isEnabled()

        interactor.loadFavouriteRecipes(
            canDispatchRefresh,
            { recipeModel -> recipeListItemViewMapper.mapList(recipeModel) },
            { onRecipesLoaded(it) },
            { error -> onLoadError(error) }
        )
    }

    private fun onRecipesLoaded(recipeItems: List<ListingItem>) {
        updateRecipes(recipeItems)
    }

    private fun onLoadError(error: Throwable) {
        // The retry action does not reload by itself: retryLoading sets hasLoadError and hides
        // loading, so the next onRefresh performs the reload.
        showError(error) { retryLoading() }
    }

    private fun onTooltipCheck(isAlreadyShown: Boolean) {
        withViewIf(!isAlreadyShown) { v -> showTooltip(v) }
    }

    private fun logThrowable(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun applyConfiguration(appConfig: AppConfigurationModel) {
        // The store id comes from the interactor, not from appConfig.
        storeCode = interactor.getStoreId()
        isTooltipEnabled = appConfig.multiLanguageModel.isEnabled
    }

    private fun logErrorMessage(error: Throwable) {
        Timber.e(error.message)
    }

    /**
     * For example, removing index 0 from a one-item list calls updateRecipes(0, 1, …) and
     * removeRecipe(0), then showNoRecipes, and clears hasLoadError.
     */
    private fun removeItem(position: Int) {
        recipes.removeAt(position)
        withView { v -> notifyItemRemoved(position, v) }
        if (CollectionUtils.isNullOrEmpty(recipes)) {
            hasLoadError = false
            withView { v -> notifyListEmpty(v) }
        }
    }

    private fun showRemoveFailure() {
        withView { v -> hideProgress(v) }
    }

    private fun ignoreError(error: Throwable) {

    }

    private fun retryLoading() {
        showLoadError()
    }

    private fun showLoadError() {
        hasLoadError = true
        withView { v -> showRetryError(v) }
    }

    /**
     * An empty result only shows EMPTY and leaves any earlier items in the list.
     */
    private fun updateRecipes(recipeItems: List<ListingItem>) {
        if (CollectionUtils.isNullOrEmpty(recipeItems)) {
            withView { v -> showEmptyState(v) }
        } else {
            // Both sizes are read before the list is replaced; for example, 3 old and 5 new items
            // give appendRecipes(3, 5, recipes).
            val currentSize = recipes.size
            val newSize = recipeItems.size
            recipes.clear()
            recipes.addAll(recipeItems)
            withView { v -> showUpdatedContent(currentSize, newSize, v) }
            // The tooltip check runs only after a non-empty load.
            checkTooltipForType("FAVOURITES_RECIPES")
        }
    }

    private fun showProgress(view: FavouriteRecipesView) {
        view.setLoading4(true)
    }

    private fun showLoading(view: FavouriteRecipesView) {
        view.showLoadingState(LoadingState.LOADING)
    }

    private fun showEmptyState(view: FavouriteRecipesView) {
        view.showLoadingState(LoadingState.EMPTY)
    }

    private fun notifyItemRemoved(position: Int, view: FavouriteRecipesView) {
        view.updateRecipes(position, 1, recipes)
        view.removeRecipe(recipes.size)
    }

    private fun showScreenTitle(recipesTitle: String, view: FavouriteRecipesView) {
        view.showMessage(recipesTitle)
        view.showRecipes(recipes)
    }

    private fun stopRefreshing(view: FavouriteRecipesView) {
        view.showEmptyState()
    }

    private fun openRecipeDetail(recipe: ListingItem, view: FavouriteRecipesView) {
        view.showErrorMessage(recipe.code)
    }

    private fun showTooltip(view: FavouriteRecipesView) {
        view.showNetworkError()
    }

    private fun showUpdatedContent(
        currentSize: Int, newSize: Int, view: FavouriteRecipesView
    ) {
        view.appendRecipes(currentSize, newSize, recipes)
        // The list has already been replaced at this point, so the new count is passed.
        view.removeRecipe(recipes.size)
        view.showLoadingState(LoadingState.CONTENT)
    }

    private fun showRetryError(view: FavouriteRecipesView) {
        view.hideLoading()
    }

    private fun hideProgress(view: BaseView) {
        view.hideOverlay()
    }

    private fun notifyListEmpty(view: FavouriteRecipesView) {
        view.showNoRecipes()
    }

    private fun hideError(view: BaseView) {
        view.showOverlay()
    }

    /**
     * This is the success callback for markTooltipShown.
     */
    private fun noOp() = Unit

}
