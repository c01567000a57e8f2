/*
 * Runs a recipes screen built from tiles. loadConfigurationAndTiles starts two interactor
 * requests: one stores the rate-app settings, the other hands the loaded tiles to the inherited
 * setTiles. onTileClicked looks up a tile by position and turns its type and link value into a
 * view call. trackContentType runs the rate-app check using the stored settings and times, which
 * stay at their defaults until the configuration arrives. loadRecipeTiles sends the current tiles
 * back through the interactor and reports each carousel in the result to the view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes

import com.annimon.stream.Stream
import com.microsoft.appcenter.utils.HandlerUtils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RecipesPageInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TilePage
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TileRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseListingPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TargetHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CategoryTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.FeatureTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.GenericMobileTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.home.HomeTilesMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.recipe.AemRecipeMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger

import javax.inject.Inject

import timber.log.Timber

/**
 * The view and interactor go to BaseListingPresenter, which supplies tiles, withView, showError,
 * setTiles and webViewTypeUtils used below.
 */
class RecipesPresenter @Inject constructor(
    view: RecipesMvpView,
    interactor: RecipesPageInteractor,
    private val tracker: RecipesView,
    private val recipeConfigurationViewMapper: AemRecipeMapper,
    private val rateAppUtil: RateAppTrigger,
    webViewTypeUtils: WebViewTypeResolver,
    private val homeCarousalViewMapper: HomeTilesMapper
) : BaseListingPresenter<RecipesMvpView, RecipesPageInteractor>(view, interactor) {

    init {
        // The constructor parameter is not a property, so it is copied into the inherited field;
        // onTileClicked reads that field when it resolves web view types.
        this.webViewTypeUtils = webViewTypeUtils
    }

    /**
     * Both times start as null. applyConfiguration fills them, the previous one from getUpdateId
     * and the current one from getListId, and each rate check refreshes the current one.
     */
    private var rateAppPreviousTime: Long? = null
    private var rateAppCurrentTime: Long? = null
    /**
     * Holds this default entity until fetchAppConfiguration succeeds; if that fetch fails, rate
     * checks keep using it.
     */
    private var configuration: RateAppEntity = RateAppEntity()
    /**
     * Set from getStoreId at the start of each load, before the configuration request, so
     * applyConfiguration can pass it to showWarning.
     */
    private var baseLink: String = ""

    // This screen has no paging: every load asks for fresh tiles.
    private val isLastPage = false

    /**
     * Refreshes the current time, then asks the trigger about the product-favourite feature; only
     * the dialog result makes the view go back and clears the interactor's listing.
     */
    private fun showProductRateAppIfNeeded() {
        rateAppCurrentTime = interactor.getListId()
        val rateAppResult = rateAppUtil.attemptToDisplayRateApp(configuration,
            rateAppCurrentTime,
            rateAppPreviousTime,
            RateAppTrigger.RateFeature.PRODUCT_FAV
        )
        if (rateAppResult === RateAppTrigger.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView { v -> v.onBackPressed() }
            interactor.clearListing()
        }
    }

    /**
     * Same flow as the product check, but with the recipe-favourite feature.
     */
    private fun showRecipeRateAppIfNeeded() {
        rateAppCurrentTime = interactor.getListId()
        val rateAppResult = rateAppUtil.attemptToDisplayRateApp(configuration,
            rateAppCurrentTime,
            rateAppPreviousTime,
            RateAppTrigger.RateFeature.RECIPE_FAV
        )
        if (rateAppResult === RateAppTrigger.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView { v -> v.onBackPressed() }
            interactor.clearListing()
        }
    }

    /**
     * Copies only the element at selectedIndex from updatedTiles, so the index must be valid in
     * both lists; nothing happens when tiles is empty. For example, index 2 with two five-element
     * lists replaces tiles[2].
     */
    fun replaceTile(updatedTiles: List<TileViewModel>, selectedIndex: Int) {
        if (CollectionUtils.isNotEmpty(tiles)) {
            tiles[selectedIndex] = updatedTiles[selectedIndex]
        }
    }

    /**
     * Compares exact, case-sensitive strings; any other item type triggers no rate-app check.
     */
    override fun trackContentType(itemType: String) {
        if ("PRODUCT" == itemType) {
            showProductRateAppIfNeeded()
        } else if ("RECIPE" == itemType) {
            showRecipeRateAppIfNeeded()
        }
    }

    // Marks the first generic mobile tile as selected; the list is returned unchanged if there is none.
    fun markFirstRecipeTile(tilesList: MutableList<TileViewModel>): List<TileViewModel> {
        return Stream.of(tilesList).filter { tile -> tile is GenericMobileTileViewModel }
            .findFirst()
            .map { tile: TileViewModel ->
                (tile as GenericMobileTileViewModel).selected = true
                // Setting selected already changes the tile in place, so writing it back stores
                // the same object at the position indexOf finds.
                val index = tilesList.indexOf(tile)
                tilesList[index] = tile
                tilesList
            }
            .orElse(tilesList)!!
    }

    /**
     * TargetHelper builds one request list from the tiles and callback; a request tagged with the
     * recipes tab is saved only when that list is not empty.
     */
    fun requestRecipesForTiles(tiles: List<TileViewModel>, callback: SearchResultCallback?) {
        val tileRequests = TargetHelper.mapTiles(tiles, callback)
        if (CollectionUtils.isNotEmpty(tileRequests)) {
            saveAdobeTargetRequest(TileRequest(tileRequests, NavigationTab.RECIPES), true)
        }
    }

    /**
     * Shows the warning with the stored store id when multi-language is enabled, and with an empty
     * string otherwise.
     */
    private fun applyConfiguration(appConfigurationModel: AppConfigurationModel) {
        configuration = appConfigurationModel.rateAppEntity
        rateAppPreviousTime = interactor.getUpdateId()
        rateAppCurrentTime = interactor.getListId()
        val isWarningDisplayed = appConfigurationModel.multiLanguageModel.isEnabled
        tracker.showWarning(if (isWarningDisplayed) baseLink else "")
    }

    /**
     * The tile request starts right after the configuration request without waiting for it, so the
     * settings and the tiles arrive separately. A failed configuration is only logged and does not
     * stop the tiles from loading.
     */
    fun loadConfigurationAndTiles() {
        baseLink = interactor.getStoreId()
        withView { v -> v.showLoadingState(BasePresenter.LoadingState.LOADING) }
        interactor.fetchAppConfiguration(
            { appConfigurationModel: AppConfigurationModel ->
                applyConfiguration(
                    appConfigurationModel
                )
            },
            { throwable -> Timber.d(throwable) })
        // isLastPage is always false, so the first argument is always true. A failure shows an
        // error that falls back to the empty state, and each activation goes through the recipe
        // mapper.
        interactor
            .loadRecipes(
                !isLastPage,
                { tiles -> this.setTiles(tiles) },
                { throwable -> showError(throwable) { resetToEmptyState() } },
                { activation -> recipeConfigurationViewMapper.map(activation) })
    }

    /**
     * Sets the loading state, then calls loadConfigurationAndTiles, which sets it again and
     * refetches both configuration and tiles.
     */
    fun reloadTiles() {
        withView { v -> v.showLoadingState(BasePresenter.LoadingState.LOADING) }
        loadConfigurationAndTiles()
    }

    /**
     * The argument is a position in tiles, not a tile, and an index outside the list throws.
     */
    fun onTileClicked(tileViewModel: Int) {
        val tile = tiles[tileViewModel]
        if (tile is CategoryTileViewModel) {
            // A missing web view type or title becomes an empty string; the exit icon, sharing and
            // search flags are passed on unchanged.
            val webViewConfigDto = WebViewConfig(
                ValueUtils.firstNonNull(tile.webviewOptions.getWebviewType(), ""),
                ValueUtils.firstNonNull(tile.webviewOptions.getWebviewTitle(), ""),
                tile.webviewOptions.getWebviewExitIcon(),
                tile.webviewOptions.isSharingButton(),
                tile.webviewOptions.isWebviewSearchIcon()
            )
            val link = tile.linkToScreen ?: ""
            // A null linkToScreen becomes an empty string and falls to the else branch, which
            // shows an error dialog with the category id and title.
            when (link) {
                "link_to_web" -> withView { v ->
                    v.openEmbeddedWebView(
                        tile.linkURL,
                        true,
                        webViewConfigDto,
                        webViewTypeUtils.resolveWebViewType(webViewConfigDto)
                    )
                }

                "no_link" -> withView { v -> v.showGeneralError() }
                else -> withView { v ->
                    v.showErrorDialog(
                        tile.categoryId,
                        tile.title,
                        ""
                    )
                }
            }
        } else if (tile is FeatureTileViewModel) {
            val webViewConfigDto = WebViewConfig(
                ValueUtils.firstNonNull(tile.webviewOptions.getWebviewType(), ""),
                ValueUtils.firstNonNull(tile.webviewOptions.getWebviewTitle(), ""),
                tile.webviewOptions.getWebviewExitIcon(),
                tile.webviewOptions.isSharingButton(),
                tile.webviewOptions.isWebviewSearchIcon()
            )
            val linkToScreen = tile.linkToScreen ?: ""
            // Runs for every feature tile before the link dispatch, so "product_detail_page", for
            // example, leads to both showInfoDialog and showQrCode.
            withView { v ->
                v.showInfoDialog(
                    tile.trackingID,
                    FEATURE_TILE_LABEL,
                    tile.image,
                    linkToScreen
                )
            }
            // The three page values each call a different view method with the product category id
            // and mbox id; an unknown value shows an error dialog with the category id, name and
            // mbox id.
            when (linkToScreen) {
                "product_listing_page" -> withView { v ->
                    v.showVoucherMessage(
                        tile.productCategoryId,
                        tile.categoryName,
                        false,
                        tile.mboxId
                    )
                }

                "product_detail_page" -> withView { v ->
                    v.showQrCode(
                        tile.productCategoryId,
                        tile.mboxId
                    )
                }

                "recipe_detail_page" -> withView { v ->
                    v.showTeaser(
                        tile.productCategoryId,
                        tile.mboxId
                    )
                }

                "link_to_web" -> withView { v ->
                    v.openEmbeddedWebView(
                        tile.linkURL,
                        true,
                        webViewConfigDto,
                        webViewTypeUtils.resolveWebViewType(webViewConfigDto)
                    )
                }

                "no_link" -> withView { v -> v.showGeneralError() }
                else -> withView { v ->
                    v.showErrorDialog(
                        tile.productCategoryId,
                        tile.categoryName,
                        tile.mboxId
                    )
                }
            }
        } else if (tile is ContentTileViewModel) {
            handleTileClick(tile)
        } else if (tile is HeroTileViewModel) {
            handleHeroTile(tile)
        } else if (tile is GenericMobileTileViewModel) {
            // Tiles flagged as my-recipes and other generic tiles send different info dialogs; the
            // link depends on whether the interactor is enabled.
            val hybrisId = tile.hybrisId
            val valid = tile.isMyRecipes
            val title = tile.title
            if (valid) {
                // When isEnabled is false the info dialog carries the login popup link; otherwise
                // it carries the link of the my-recipes tab.
                if (!interactor.isEnabled) {
                    withView { v ->
                        v.showInfoDialog(
                            tile.trackingID,
                            MY_RECIPE_TILE_LABEL,
                            "",
                            LOGIN_POPUP
                        )
                    }
                } else {
                    withView { v ->
                        v.showInfoDialog(
                            tile.trackingID,
                            MY_RECIPE_TILE_LABEL,
                            "",
                            NavigationTab.MYRECIPES.link
                        )
                    }
                }
                // Only this view call goes through HandlerUtils.runOnUiThread; the other view
                // calls in this method run on the calling thread.
                HandlerUtils.runOnUiThread { withView { v -> v.showImage(title) } }
            } else {
                // Here the view gets both the hybris id dialog and an info dialog pointing at
                // categories, and after the view calls the tracker receives the tile title.
                withView { v ->
                    v.showDialog(hybrisId, title)
                    v.showInfoDialog(
                        tile.trackingID,
                        ALL_RECIPE_TILE_LABEL,
                        "",
                        CATEGORIES
                    )
                }
                tracker.showMessage(title)
            }
        } else {
            // Any tile type not matched above, or a null entry, shows the general error.
            withView { v -> v.showGeneralError() }
        }
    }

    /**
     * Each carousel is reported with its index in the whole list. For [hero, carousel, carousel],
     * the view is called for index 1 and then index 2.
     */
    private fun notifyCarouselItems(homeTiles: List<TileViewModel>) {
        Stream.of(homeTiles).forEachIndexed { index: Int, tileViewModel: TileViewModel? ->
            if (tileViewModel is CarouselViewModel) {
                onCarouselItemClicked(tileViewModel, index)
            }
        }
    }

    private fun onCarouselItemClicked(carousel: CarouselViewModel, carouselVMIndex: Int) {
        withView { v -> v.onCarouselSelected(carousel, carouselVMIndex) }
    }

    fun loadRecipeTiles() {
        // Sends the current tiles with the same always-true page flag. On failure, the error falls
        // back to the content state instead of the empty state.
        interactor.loadCarousel(TilePage(!isLastPage, tiles),
            { tiles -> notifyCarouselItems(tiles) },
            { throwable -> showError(throwable) { showContentView() } }, {
            homeViewModel -> homeCarousalViewMapper.map(homeViewModel)
            })
    }

    private fun showContentView() {
        withView { v -> v.showLoadingState(BasePresenter.LoadingState.CONTENT) }
    }

    /**
     * The first three values are the label argument of showInfoDialog; LOGIN_POPUP and CATEGORIES
     * are passed as its link argument.
     */
    companion object {
        private const val FEATURE_TILE_LABEL = "feature_tile"
        private const val MY_RECIPE_TILE_LABEL = "my_recipe_list_label"
        private const val ALL_RECIPE_TILE_LABEL = "all_recipe_category"
        private const val LOGIN_POPUP = "Login_Popup"
        private const val CATEGORIES = "categories"
    }
}
