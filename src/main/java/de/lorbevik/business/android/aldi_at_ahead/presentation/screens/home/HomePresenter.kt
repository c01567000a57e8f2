/*
 * Presents the home screen: it loads the app configuration and the home tile configuration through
 * the interactor, keeps the mapped tiles in the inherited tiles list, and sends taps on tiles and
 * carousel items to matching view calls. Carousel products are saved or unsaved along one of two
 * chains, chosen by isSynced(). One chain toggles through searchListing. The other chain goes
 * through loadListPage, loadMyLists and updateGuestFavourite. The rate-app check after a save
 * reads fields that only onConfigurationLoaded fills. Until loadHome's configuration callback
 * runs, those fields hold null, false or "". Every view update goes through the inherited
 * withView, and interactor results come back as callbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.BaseAppInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TileList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TilePage
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.HomeSection
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.TileListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.TileListState
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.CategoryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListResult
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.GuestStatusRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TileRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseListingPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.LoadingState
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TargetHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.home.HomeTile
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.GreetingTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.PreiskickCarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.home.HomeConfigurationMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.home.HomeTilesMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger.RateAppResult
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger.RateFeature
import java.util.AbstractMap
import java.util.HashSet
import java.util.Locale
import java.util.stream.Collectors
import timber.log.Timber
import javax.inject.Inject

class HomePresenter @Inject constructor(
    view: HomeView,
    interactor: HomeInteractor,
    private val tracker: HomeActions,
    private val homeConfigurationViewMapper: HomeConfigurationMapper,
    private val basketViewMapper: BasketViewMapper,
    private val categoryViewMapper: CategoryViewMapper,
    private val rateAppUtil: RateAppTrigger,
    webViewTypeUtils: WebViewTypeResolver,
    private val homeCarousalViewMapper: HomeTilesMapper
) : BaseListingPresenter<HomeView, HomeInteractor>(view, interactor) {

    /**
     * Rate-app settings from the last loaded configuration. This is null until
     * onConfigurationLoaded runs and is passed unchanged to attemptToDisplayRateApp.
     */
    private var appConfiguration: RateAppEntity? = null

    /**
     * Copied from isStoreFinderEnabled. It becomes a category's isExpanded value and the flag
     * passed to showVoucherMessage in the non-theme carousel path.
     */
    private var showLabels: Boolean = false

    /**
     * Read from interactor.getUpdateId() when the configuration loads and passed to each rate-app
     * check.
     */
    private var userId: Long? = null

    /**
     * Re-read from interactor.getListId() at configuration load and again before every rate-app
     * check, so the trigger always gets the current value.
     */
    private var lastRatingTimestamp: Long? = null

    /**
     * Copied from multiLanguageModel.isEnabled. When false, the base-class paging and save calls
     * get "" instead of languageTag.
     */
    private var showSpecialBuys: Boolean = false

    /**
     * Taken from interactor.getStoreId() at configuration load. It stays "" until then, so early
     * page and save calls send an empty tag.
     */
    private var languageTag: String = ""

    init {
        // The resolver comes in as a plain constructor parameter and is stored on the inherited
        // webViewTypeUtils property, which onTileSelected and openWebViewForTile read.
        this.webViewTypeUtils = webViewTypeUtils
    }

    companion object

    fun isUserLoggedIn(): Boolean {
        return interactor.isFacebookSdkEnabled
    }

    fun setBvToken(bvToken: String) {
        interactor.updateBvAuthToken(bvToken)
    }

    /**
     * The tracker call and sendFacebookEvent run only while isFacebookEventEnabled is false.
     * Whether later calls repeat them depends on how the interactor updates that flag.
     */
    fun handleLoginPrompt() {
        if (!interactor.isFacebookEventEnabled) {
            tracker.onLayoutChanged()
            interactor.sendFacebookEvent()
        }
    }

    /**
     * The language tag is forwarded only when showSpecialBuys is set. For example, if
     * showSpecialBuys is false and languageTag is "de", the base class receives "".
     */
    fun notifyPageLoaded(page: Int, itemsPerPage: Int, total: Int, restore: Boolean) =
            super.onLanguageChanged(page, itemsPerPage, total, restore, if (showSpecialBuys) languageTag else "")

    /**
     * An index of -1 means nothing to load. Any other index must be in range of tiles, or the list
     * lookup throws.
     */
    fun loadTileConfig(index: Int) {
        if (index == -1) {
            return
        }
        val tile = tiles[index]
        // Only a greeting tile starts work here: the configuration is fetched again, its brochure
        // web view options open the tile's link, and fetch errors are only logged. Other tile
        // types are ignored.
        if (tile is GreetingTileViewModel) {
            (interactor as HomeInteractor).fetchAppConfiguration(
                { openWebViewForTile(tile, it) },
                { logError(it) }
            )
        }
    }

    fun setTilesState(updatedTiles: List<TileViewModel>, index: Int) {
        // The tile at index is replaced with the tile at the same index in updatedTiles. Nothing
        // happens when tiles is empty, and index must be valid in both lists.
        if (CollectionUtils.isNotEmpty(tiles))
            tiles[index] = updatedTiles[index]
    }

    fun onProductInfoClickedAt(sectionIndex: Int, itemIndex: Int) {
        val product = getCarouselItem(tiles, sectionIndex, itemIndex)
        // The Kotlin String?.equals extension returns false for a null receiver compared with
        // "product", so a missing item falls through. The comparison ignores case, so "PRODUCT"
        // also matches.
        if (product?.contentType.equals("product", true)) {
            val productCell = product as ProductCellItem?
            if (productCell != null && !productCell.energyRatingSheetLink.isNullOrEmpty()) {
                // The data sheet URL opens first, and then the click is reported with an id of
                // code and name joined by an underscore. For example, code "123" and name "Kettle"
                // give "123_Kettle".
                withView { it.openUrl(productCell.energyRatingSheetLink) }
                withView {
                    it.showInfoDialog(
                        String.format("%s_%s", productCell.code, productCell.name),
                        "product_data_sheet",
                        productCell.energyRatingSheetLink,
                        productCell.energyRatingSheetLink
                    )
                }
            }
        }
    }

    fun onEnergyLabelClicked(sectionIndex: Int, itemIndex: Int) {
        val product = getCarouselItem(tiles, sectionIndex, itemIndex)
        // This is the same guard as for product info, but it checks energyLabelImage and opens
        // that image in the in-app browser, not as a plain URL.
        if (product?.contentType.equals("product", true)) {
            val productCell = product as ProductCellItem?
            if (productCell != null && !productCell.energyLabelImage.isNullOrEmpty()) {
                withView { it.openInAppBrowser(productCell.energyLabelImage) }
                withView {
                    it.showInfoDialog(
                        String.format("%s_%s", productCell.code, productCell.name),
                        "energy_label",
                        productCell.energyLabelImage,
                        productCell.energyLabelImage
                    )
                }
            }
        }
    }

    fun onItemSaveRequested(sectionIndex: Int, itemIndex: Int) {
        val item = getCarouselItem(tiles, sectionIndex, itemIndex)
        // Only product cells take the presenter's own save chains, and both chains start by
        // showing the overlay. Any other carousel item goes to the base class's requestToggleSave
        // with the same language-tag rule as notifyPageLoaded.
        if (item is ProductCellItem) {
            withView { showItemsProgress(it) }
            // When isSynced() is false the item is toggled through searchListing. Otherwise
            // saveProductItem works through the list and guest-favourite calls.
            if (!isSynced()) {
                requestToggleSavedItem(sectionIndex, itemIndex, item)
            } else {
                saveProductItem(sectionIndex, itemIndex, item)
            }
        } else
            super.requestToggleSave(sectionIndex, itemIndex, if (showSpecialBuys) languageTag else "")
    }

    private fun showItemsProgress(baseView: BaseView) =
        baseView.showOverlay()

    private fun saveProductItem(sectionIndex: Int, itemIndex: Int, item: ProductListItem) {
        val productListItemViewModel = item as ProductCellItem
        // An unsaved item first loads page 1 of the list, and onProductListUpdated then decides
        // the outcome. An already saved item is unsaved directly, with both counts passed as 0.
        if (!item.isSaved)
            (interactor as HomeInteractor).loadListPage(1, {
                onProductListUpdated(
                    it,
                    productListItemViewModel,
                    sectionIndex,
                    itemIndex,
                    item
                )
            }, { logSaveError(it) })
        else
            updateProductSavedState(productListItemViewModel, false, sectionIndex, itemIndex, item, 0, 0)
        // This runs once loadListPage or updateProductSavedState returns, not from their
        // callbacks.
        withView { hideItemsLoading(it) }
    }

    private fun onProductListUpdated(
        result: MyListResult,
        productListItemViewModel: ProductCellItem,
        sectionIndex: Int,
        itemIndex: Int,
        item: ProductListItem
    ) {
        // When the list load succeeds, the rate-app check runs and the item is marked saved with
        // the result's savedCount and maxCount. When it fails, the item falls back to the
        // searchListing toggle.
        if (result.isSuccessful) {
            maybeShowRateAppForProduct()
            updateProductSavedState(
                productListItemViewModel,
                true,
                sectionIndex,
                itemIndex,
                item,
                result.savedCount,
                result.maxCount
            )
        } else {
            requestToggleSavedItem(sectionIndex, itemIndex, item)
        }
    }

    private fun logSaveError(error: Throwable) = Timber.e(error)

    private fun hideItemsLoading(baseView: BaseView) =
        baseView.hideOverlay()

    private fun requestToggleSavedItem(sectionIndex: Int, itemIndex: Int, item: ProductListItem?) {
        // Passes this presenter explicitly, because the helper it calls takes the presenter as a
        // parameter.
        runWhenEnabled { toggleProductSaved(item, this, sectionIndex, itemIndex) }
    }

    private fun toggleProductSaved(
        item: ProductListItem?,
        presenter: HomePresenter,
        sectionIndex: Int,
        itemIndex: Int
    ) {
        // A null item is ignored before any overlay is shown, so no hide call is needed.
        if (item == null) {
            return
        }
        // The target state sent to searchListing is the opposite of the current isSaved. Success,
        // error and completion each route back to this presenter, and the completion callback
        // hides the overlay.
        presenter.withView { showSaveProgress(it) }
        (presenter.interactor as BaseAppInteractor).searchListing(
            item.code,
            item.contentType,
            !item.isSaved,
            item,
            { onItemSaveToggled(item, presenter, sectionIndex, itemIndex) },
            { presenter.reportError(it) },
            { onSaveCompleted(presenter) }
        )
    }

    private fun onSaveCompleted(presenter: HomePresenter) =
        presenter.withView { hideSaveProgress(it) }

    private fun hideSaveProgress(baseView: BaseView) =
        baseView.hideOverlay()

    private fun showSaveProgress(baseView: BaseView) =
        baseView.showOverlay()

    private fun onItemSaveToggled(
        item: ProductListItem,
        presenter: HomePresenter,
        sectionIndex: Int,
        itemIndex: Int
    ) {
        // The local flag flips only after searchListing reports success. onItemSavedAt then sees
        // the new state and runs the rate-app check only when the item became saved.
        item.isSaved = !item.isSaved
        presenter.onItemSavedAt(
            sectionIndex,
            itemIndex,
            item
        )
        presenter.withView { notifyItemSaved(sectionIndex, itemIndex, item, it) }
        presenter.withView { trackProductSaved(item, it) }
        // Only newly saved items record their code through saveItemIds. Unsaving does not.
        if (item.isSaved) {
            (presenter.interactor as HomeInteractor).saveItemIds(listOf(item.code))
        }
    }

    /**
     * The view call gets the code, the new saved state, a case-insensitive match of the content
     * type against ContentType.PRODUCT, and mboxId.
     */
    private fun trackProductSaved(item: ProductListItem, view: HomeView) =
        view.openProductDetails(
            item.code,
            item.isSaved,
            ContentType.PRODUCT.toString().equals(item.contentType, true),
            item.mboxId
        )

    private fun reportError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * Used as the retry action for a failed basket load. It asks the view to refresh its content.
     */
    private fun showErrorScreen() {
        withView {
            it.refreshContent()
        }
    }

    /**
     * shouldRefreshUI selects adding when true and removing when false. value and value1 are the
     * saved and maximum counts, which are 0 on the remove path. isSaved flips and the view is told
     * before the lists are reloaded, so the row changes before the guest favourites are written.
     */
    private fun updateProductSavedState(
        productListItemViewModel: ProductCellItem,
        shouldRefreshUI: Boolean,
        sectionIndex: Int,
        itemIndex: Int,
        task: ProductListItem,
        value: Int,
        value1: Int
    ) {
        task.isSaved = !task.isSaved
        withView {
            notifyItemSaved(
                sectionIndex,
                itemIndex,
                task,
                it
            )
        }
        (interactor as HomeInteractor).loadMyLists(
            false,
            {
                onProductSavedAfterUpdate(
                    shouldRefreshUI,
                    productListItemViewModel,
                    task,
                    sectionIndex,
                    itemIndex,
                    value,
                    value1,
                    it
                )
            },
            { logSaveFailure(it) })
    }

    private fun logSaveFailure(error: Throwable) = Timber.e(error)

    private fun onProductSavedAfterUpdate(
        shouldRefreshUI: Boolean,
        productListItemViewModel: ProductCellItem,
        task: ProductListItem,
        sectionIndex: Int,
        itemIndex: Int,
        value: Int,
        value1: Int,
        items: List<MyListItemOfflineModel>
    ) {
        // A new manager is built from the freshly loaded entries on each call, so no list state is
        // kept between saves.
        val myListManager = MyListManager()
        myListManager.replaceEntries(items)
        // Adding skips a product already present. Removing matches by product code.
        if (shouldRefreshUI) {
            myListManager.addProductIfAbsent(productListItemViewModel)
        } else {
            myListManager.removeProductByCode(productListItemViewModel.code)
        }
        // The edited list is written back, and onMyListSaved only runs after that write succeeds.
        // Failures are only logged.
        interactor.updateGuestFavourite(
            myListManager,
            { onMyListSaved(shouldRefreshUI, task, sectionIndex, itemIndex, value, value1) },
            { logSaveFailure(it) })
    }

    private fun onMyListSaved(
        shouldRefreshUI: Boolean,
        task: ProductListItem,
        sectionIndex: Int,
        itemIndex: Int,
        value: Int,
        value1: Int
    ) {
        withView { trackProductSaved(task, it) }
        // Only the add path reports counts to the view and records the code. For example,
        // savedCount 4 and maxCount 50 reach onTabSwitched as 4 and 50.
        if (shouldRefreshUI) {
            withView { notifyItemAddedToList(it, sectionIndex, itemIndex, value, value1) }

            interactor.saveItemIds(listOf(task.code))
        }
    }

    private fun notifyItemAddedToList(
        view: HomeView,
        sectionIndex: Int,
        itemIndex: Int,
        itemsCount: Int,
        totalItemCount: Int
    ) =
        view.onTabSwitched(sectionIndex, itemIndex, itemsCount, totalItemCount)

    private fun notifyItemSaved(
        sectionIndex: Int,
        itemIndex: Int,
        item: ProductListItem,
        view: HomeView
    ) = view.onProductListItemClicked(sectionIndex, itemIndex, item)

    private fun logError(error: Throwable) {
        Timber.e(error.message)
    }

    /**
     * tiles is cleared even when items is empty. startIndex is only read for a non-empty list and
     * must then be in range. CONTENT is set in both cases, so an empty result still ends the
     * loading state.
     */
    private fun setTiles(items: List<TileViewModel>, startIndex: Int) {
        tiles.clear()
        if (items.isNotEmpty()) {
            tiles.addAll(items)
            if (items[startIndex] is CarouselViewModel) {
                withView { notifyCarouselChanged(items, startIndex, it) }
            }
        }
        withView { updateLoadingState(LoadingState.CONTENT, it) }
    }

    private fun updateLoadingState(
        loadingState: LoadingState,
        view: HomeView
    ) = view.showLoadingState(loadingState)

    private fun notifyCarouselChanged(
        items: List<TileViewModel>,
        startIndex: Int,
        view: HomeView
    ) {
        val item = items[startIndex]
        // The cast holds because the only caller checks the type first.
        view.onCarouselSelected(item as CarouselViewModel, startIndex)
    }

    private fun onTilesError(error: Throwable) {
        // After a failed full load, the retry action reloads the whole home screen.
        showError(error) {
            retryLoadHome()
        }
    }

    private fun onCarouselTilesError(error: Throwable) {
        // After a failed carousel reload, the retry action only returns the view to CONTENT and
        // keeps the tiles it already has.
        showError(error) {
            restoreContentState()
        }
    }

    private fun restoreContentState() {
        withView { updateLoadingState(LoadingState.CONTENT, it) }
    }

    private fun retryLoadHome() {
        loadHome()
    }

    private fun mapHomeConfiguration(homeConfigurationModel: HomeSection) =
        homeConfigurationViewMapper.map(homeConfigurationModel)

    private fun openHomeCarouselTile(homeTile: HomeTile?) {
        val isThemeConfigEnabled = (interactor as HomeInteractor).isThemeConfigEnabled
        // When theme config is enabled, the categories for the tile id are loaded and mapped
        // through categoryViewMapper. Otherwise a voucher message is shown from the tile's id and
        // subtitle. A null tile skips both.
        if (isThemeConfigEnabled) {
            homeTile?.let { tile ->
                (interactor as HomeInteractor).loadCategories(
                    CategoryRequest(null, null, tile.id),
                    { onCarouselLoaded(it) },
                    { onCarouselError(it) },
                    { mapCategory(it) })
            }
        } else {
            homeTile?.let { tile ->
                withView {
                    it.showVoucherMessage(tile.id, tile.subtitle, showLabels, "")
                }
            }
        }
        // This tracking call runs in every case, even for a null tile, when its id and description
        // are passed as null.
        withView {
            it.showInfoDialog(
                homeTile?.id,
                "calendar_tile_special_buys",
                homeTile?.description,
                "product_listing_page"
            )
        }
    }

    private fun mapCategory(category: CategoryModel) = categoryViewMapper.map(category)

    private fun onCarouselLoaded(category: CategoryViewModel?) {
        // A null category is ignored. A category with no subcategories opens as a themed item
        // listing, and one with subcategories opens as a details screen.
        category?.let {
            if (it.subcategories.isNullOrEmpty()) {
                withView { view ->
                    view.showItems(
                        "themes",
                        category.id,
                        buildThemeEntries(it.name)
                    )
                }
                return
            }
            // isExpanded is set only on the details path, from the configuration's store finder
            // flag.
            category.isExpanded = showLabels

            withView { view ->
                view.showDetails(
                    category.id,
                    category.name,
                    category
                )
            }
        }
    }

    /**
     * Returns a one-entry set. For example, "Garden" gives {theme=Garden}.
     */
    private fun buildThemeEntries(themeTitle: String): MutableSet<Map.Entry<String, String>> {
        val set = HashSet<Map.Entry<String, String>>()
        set.add(AbstractMap.SimpleEntry("theme", themeTitle))
        return set
    }

    /**
     * The error itself is dropped, and the view only switches to the EMPTY state.
     */
    private fun onCarouselError(throwable: Throwable) {
        withView {
            hideCarouselLoadingState(
                LoadingState.EMPTY,
                it
            )
        }
    }

    private fun hideCarouselLoadingState(
        loadingState: LoadingState,
        view: HomeView
    ) = view.showLoadingState(loadingState)

    fun saveTiles(tiles: List<TileViewModel>, provider: SearchResultCallback) {
        val tileRequest = TargetHelper.mapTiles(tiles, provider)
        // Nothing is sent when the mapper finds no tiles to request. Non-empty requests are tagged
        // with NavigationTab.HOME.
        if (CollectionUtils.isNotEmpty(tileRequest)) {
            saveAdobeTargetRequest(TileRequest(tileRequest, NavigationTab.HOME), true)
        }
    }

    // Appends the special-buy and drop-ship availability tiles when carousel products need them and they are missing.
    fun addAvailabilityTiles(tileViewModels: List<TileViewModel>): List<TileViewModel> {
        // Products come from the carousels in the argument, but the existing-tile checks, the
        // insertions and the returned list all use the presenter's own tiles. The null filters
        // below allow for null entries in the carousel lists.
        val products = tileViewModels.stream()
            .filter { it is CarouselViewModel }
            .flatMap<ProductListItem> { (it as CarouselViewModel).getItemList().stream() }
            .collect(Collectors.toList())
        val specialBuyProducts = Stream.of(products)
            .filter { it != null && it.shouldShowSpecialBuyAvailability() }
            .toList()
        val dropShipProducts = Stream.of(products)
            .filter { it != null && it.shouldShowDropShipAvailability() }
            .toList()
        val specialBuyTiles = tiles.stream()
            .filter { it is TileListState }
            .collect(Collectors.toList())
        val dropShipTiles = tiles.stream()
            .filter { it is TileListItem }
            .collect(Collectors.toList())
        // Each tile is added only when at least one product needs it and no tile of that type
        // exists yet, so repeated calls do not add duplicates.
        val addSpecialBuyTile = specialBuyProducts.isNotEmpty() && specialBuyTiles.isEmpty()
        val addDropShipTile = dropShipProducts.isNotEmpty() && dropShipTiles.isEmpty()
        if (addSpecialBuyTile || addDropShipTile) {
            val specialBuyIndex = tiles.size
            // Both tiles go at the end, special-buy first. For example, with 5 tiles and both
            // needed, TileListState goes to index 5 and TileListItem to 6. With only drop-ship
            // needed, TileListItem goes to 5.
            val dropShipIndex = if (addSpecialBuyTile) tiles.size + 1 else tiles.size
            if (addSpecialBuyTile) {
                tiles.add(specialBuyIndex, TileListState())
            }
            if (addDropShipTile) {
                tiles.add(dropShipIndex, TileListItem())
            }
        }
        return tiles
    }

    override fun onCarouselItemClick(sectionIndex: Int, itemIndex: Int, pageName: String) {
        // The base handling runs first, whatever the tile type.
        super.onCarouselItemClick(sectionIndex, itemIndex, pageName)
        var carouselTile = TileViewModel()
        // With sectionIndex -1 or no tiles, a plain TileViewModel stays selected. It matches
        // neither branch below, so nothing more happens.
        if (sectionIndex > -1 && tiles.isNotEmpty()) {
            carouselTile = tiles[sectionIndex]
        }
        when (carouselTile) {
            is CarouselTileModel -> if (itemIndex >= carouselTile.specialBuysDates.size) {
                withView { openMoreSpecialBuys(it) }
                withView { trackMoreClick(it) }
            } else {
                openHomeCarouselTile(carouselTile.specialBuysDates[itemIndex] as HomeTile?)
            }
            is PreiskickCarouselViewModel -> {
                // Items of a Preiskick carousel are assumed to be PromoTypeViewModel, and the cast
                // throws otherwise.
                val item = carouselTile.items[itemIndex] as PromoTypeViewModel
                item.promoSubTypeViewModels
                withView { showPromoType(item, it) }
            }
        }
    }

    private fun openMoreSpecialBuys(view: HomeView) =
        view.showLoading()

    private fun trackMoreClick(view: HomeView) =
        view.showInfoDialog("more", "calendar_tile_special_buys", "", "special_buy_screen")

    private fun showPromoType(
        promoTypeViewModel: PromoTypeViewModel,
        view: HomeView
    ) {
        // The product list opens with the promotion's id, its title and its subtypes.
        view.openProductList(
            promoTypeViewModel.preiskickHybrisId,
            promoTypeViewModel.preiskickTitle,
            promoTypeViewModel.promoSubTypeViewModels
        )
    }

    fun onItemSavedAt(
        sectionIndex: Int,
        itemIndex: Int,
        item: ProductListItem
    ) {
        // Nothing happens for an unsaved item. A saved item updates the view and may trigger the
        // rate-app prompt.
        if (item.isSaved) {
            withView { markItemSaved(sectionIndex, itemIndex, it) }
            maybeShowRateAppForProduct()
        }
    }

    private fun markItemSaved(
        sectionIndex: Int,
        itemIndex: Int,
        view: HomeView
    ) {
        view.trackGridPosition(sectionIndex, itemIndex)
    }

    /**
     * Sets the LOADING state and then reloads everything through loadHome.
     */
    fun showContentState() {
        withView { updateLoadingState(LoadingState.LOADING, it) }

        loadHome()
    }

    override fun trackContentType(itemType: String) {
        // The comparison is exact and case-sensitive, so only "RECIPE" triggers the recipe
        // rate-app check.
        if ("RECIPE" == itemType) {
            maybeShowRateAppForRecipe()
        }
    }

    private fun maybeShowRateAppForProduct() {
        // The timestamp is re-read before each check. When the trigger returns
        // DISPLAY_RATE_APP_DIALOG, the view requests an in-app review and the interactor's
        // clearListing runs. The recipe variant below differs only in its RateFeature.
        lastRatingTimestamp = interactor.getListId()
        val result =
            rateAppUtil.attemptToDisplayRateApp(appConfiguration, lastRatingTimestamp, userId, RateFeature.PRODUCT_FAV)

        if (result == RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView {
                it.requestInAppReview()
            }
            interactor.clearListing()
        }
    }

    private fun maybeShowRateAppForRecipe() {
        lastRatingTimestamp = interactor.getListId()
        val result =
            rateAppUtil.attemptToDisplayRateApp(appConfiguration, lastRatingTimestamp, userId, RateFeature.RECIPE_FAV)

        if (result == RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView {
                it.requestInAppReview()
            }
            interactor.clearListing()
        }
    }

    fun onTileSelected(position: Int) {
        // -1 means no selection. Any other position must be valid in tiles.
        if (position == -1) return

        when (val item = tiles[position]) {
            is CarouselTileModel -> {
                withView {
                    it.showInfoDialog(
                        item.trackingID,
                        "highlights_special_buys",
                        item.fileReference,
                        "product_listing_page"
                    )
                }
                // Stays null when the tile has no webview options. A null type or title becomes
                // "".
                val webviewOptionsModel = item.webviewOptions?.let {
                    WebViewConfig(
                        ValueUtils.firstNonNull(it.getWebviewType(), ""),
                        ValueUtils.firstNonNull(it.getWebviewTitle(), ""),
                        it.getWebviewExitIcon(),
                        it.isSharingButton(),
                        it.isWebviewSearchIcon()
                    )
                }
                // A web link opens only when options exist, with "no_link" as the path when
                // linkPath is null. Without options, the tap only does the tracking above.
                if (item.linkToScreen == "link_to_web") {
                    withView {
                        if (webviewOptionsModel != null) {
                            it.openEmbeddedWebView(
                                item.linkPath ?: "no_link",
                                true,
                                webviewOptionsModel,
                                webViewTypeUtils.resolveWebViewType(webviewOptionsModel)
                            )
                        }
                    }
                } else {
                    val date = item.date
                    val id = item.categoryId
                    // Both date and category id are needed for a dated voucher message. The date
                    // is formatted with a locale built from getStoreId(), and any missing value
                    // leads to a message of empty strings.
                    if (date != null && id != null) {
                        withView {
                            it.showVoucherMessage(
                                item.categoryId,
                                DateUtils.formatSpecialBuysDate(item.date, Locale.forLanguageTag(interactor.getStoreId())),
                                true,
                                ""
                            )
                        }
                    } else {
                        withView {
                            it.showVoucherMessage(
                                "",
                                "",
                                true,
                                ""
                            )
                        }
                    }
                }
            }

            is ContentTileViewModel -> {
                handleTileClick(item)
            }
            is HeroTileViewModel -> {
                handleHeroTile(item)
            }
            is GreetingTileViewModel -> {
                // Greeting tile taps are tracked as the nearest-store button and then show the
                // view's empty screen.
                withView { view -> view.showInfoDialog(
                    "native_topbar_nearest_store_button",
                    "native_topbar_nearest_store_button",
                    "",
                    "search_result_page"
                )
                }
                withView { it.showEmpty() }
            }
            else -> {
                // Any other tile type only shows the empty state.
                withView { it.showEmptyState() }
            }
        }
    }

    private fun openWebViewForTile(tile: GreetingTileViewModel, model: AppConfigurationModel) {
        // Unlike the carousel path, the brochure options are read without a null check. Only the
        // type and title fall back to "".
        val option = model.brochureWebviewOptions
        val webViewConfig = WebViewConfig(
            ValueUtils.firstNonNull(option.getWebviewType(), ""),
            ValueUtils.firstNonNull(option.getWebviewTitle(), ""),
            option.getWebviewExitIcon(),
            option.isSharingButton(),
            option.isWebviewSearchIcon()
        )
        withView { it.openEmbeddedWebView(tile.brochureLinkUrl, true, webViewConfig, webViewTypeUtils.resolveWebViewType(webViewConfig)) }
        withView { trackLeafletClick(tile, it) }
    }

    private fun trackLeafletClick(tile: GreetingTileViewModel, view: HomeView) =
        view.showInfoDialog(
            "native_topbar_leaflet_button",
            "native_topbar_leaflet_button",
            tile.brochureLinkUrl,
            tile.brochureLinkUrl
        )

    fun loadCarouselAt(index: Int) {
        // Only a carousel at a valid index reloads. The home screen is requested with isSynced()
        // and the current tiles, since the two negations cancel. On success setTiles replaces
        // every tile and notifies the carousel at index. On failure the view returns to CONTENT.
        if (index != -1 && !tiles.isEmpty()) {
            if (tiles[index] is CarouselViewModel) {
                withView {
                    it.showLoadingState(LoadingState.LOADING)
                }
                (interactor as HomeInteractor).loadHomeScreen(TilePage(
                    !!isSynced(),
                    tiles
                ), {
                    setTiles(it, index)
                }, { onCarouselTilesError(it) }, { mapHomeCarousel(it) })
            }
        }
    }

    private fun mapHomeCarousel(homeViewModel: TileList) =
        homeCarousalViewMapper.map(homeViewModel)

    fun loadBasket() {
        (interactor as HomeInteractor).loadCart(!!isSynced(), { mapBasket(it) }, { }, { error ->
            showError(error) {
                showErrorScreen()
            }
        })
    }

    private fun mapBasket(carModel: CartSummary) =
        basketViewMapper.map(carModel)

    fun loadHome() {
        // Two independent requests start here. Nothing in this method orders their callbacks, so
        // tiles can arrive before the configuration fields are filled.
        tracker.onDataChanged()
        withView { it.showLoadingState(LoadingState.LOADING) }
        interactor.fetchAppConfiguration({ onConfigurationLoaded(it) }, { logError(it) })
        interactor.loadHomeScreenConfiguration(
            GuestStatusRequest(!!isSynced()),
            { setTiles(it) },
            { onTilesError(it) },
            { mapHomeConfiguration(it) })
    }

    private fun onConfigurationLoaded(b: AppConfigurationModel) {
        // Besides the presenter's own fields, this sets confirmationRequired on the shared
        // DeepLinkResolver instance, so the location flag applies beyond this screen.
        showLabels = b.isStoreFinderEnabled

        appConfiguration = b.rateAppEntity
        userId = interactor.getUpdateId()
        lastRatingTimestamp = interactor.getListId()
        languageTag = interactor.getStoreId()
        showSpecialBuys = b.multiLanguageModel.isEnabled
        DeepLinkResolver.getInstance().confirmationRequired = b.isLocationEnabled
    }
}
