/*
 * Abstract presenter that turns taps on tiles and carousel items into view calls and interactor
 * requests for screens that list tiles. It keeps its own copy of the tiles passed to setTiles, and
 * every carousel callback finds its item by (tilePosition, productPosition) in that copy, so
 * positions count only once setTiles has run. Quantity edits go through onQuantityChanged,
 * onLanguageChanged or onQuantityConfirmed into updateCartItem, which calls interactor.submitCart
 * and then updates the ProductCellItem's quantity, stock flag and basket button state from the
 * reply. The fields selectedMinQuantity and quantityLimit are rewritten on each quantity call and
 * read later in the same call. webViewTypeUtils must be assigned before any web tile is handled.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.ScreenKey
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.BaseAppInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TargetHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import timber.log.Timber

/**
 * Base presenter for screens that show tiles and product or recipe carousels.
 */
abstract class BaseListingPresenter<V : BaseMvpView, I : BaseAppInteractor>(view: V, interactor: I) : BasePresenter<V, I>(view, interactor) {
    //keeps count of latest request to the backend
    private var requestCounter: Int = 0
    //keeps and checks the Quantity of selected item
    private var quantityLimit: Int = 0

    /**
     * Must be set before any web link tile or hero tile is handled, or resolving the web view type
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var webViewTypeUtils: WebViewTypeResolver

    //keeps and checks the Min Quantity of selected item
    private var selectedMinQuantity: Int = 0

    // The calls below use the view as receiver.
    private fun runOnView(action: V.() -> Unit) = ifViewAttached { it.action() }

    //keeps track of the tiles currently shown
    @JvmField
    protected var tiles: MutableList<TileViewModel> = mutableListOf()
    /**
     * Written by onLanguageChanged each time it runs, before the cart update it starts.
     */
    private var selectedLanguage: String = ""

    /**
     * when the quantity of a carousel tile is changed
     */
    open fun onQuantityChanged(tilePosition: Int, productPosition: Int, increase: Boolean, step: Int) {
        // Incremented on every call, even when no item exists at the given positions.
        requestCounter++
        val cartItem = getCarouselItem(tiles, tilePosition, productPosition) as ProductCellItem?
        cartItem?.let {
            // Only product items refresh selectedMinQuantity and quantityLimit; for any other item
            // both keep the values left by the previous call, and the check below reads them.
            if (isProductItem(it)) {
                selectedMinQuantity = it.minOrderQuantity
                // A pinned product counts as having a minimum of 1, whatever its minOrderQuantity
                // is.
                if (it.isPinProductInBasket) {
                    selectedMinQuantity = 1
                }
                // updateCartItem derives the same minimum and makes this tracking call again
                // before it sends the request.
                runOnView {
                    trackVisibleCarouselItems(tilePosition, productPosition, selectedMinQuantity)
                }
                // The result is kept only to be handed to the view's warning below.
                quantityLimit = FacetUtils.compareWithDirection(
                    it.quantity,
                    selectedMinQuantity,
                    increase
                )
            }
            // Parsed as quantity == 0 OR (decrease AND min > 1 AND quantity == min). With min 3
            // and quantity 3, a decrease shows the warning and sends nothing. A quantity of 0
            // always goes to the view, whether the user increases or decreases.
            if (it.quantity == 0 || increase == false && selectedMinQuantity > 1 && it.quantity == selectedMinQuantity) {
                //if the min Quantity of the tile is more than 1 then shows minum quantity warning
                runOnView {
                    // Runs with the view as receiver, so this four-argument call goes to the
                    // view's onQuantityChanged and not back into this presenter.
                    onQuantityChanged(tilePosition, productPosition, quantityLimit, increase)
                }
            } else {
                // The new target is absolute. With quantity 2 and step 1, an increase asks for 3
                // and a decrease asks for 1. It is sent unsynced (sync = false).
                updateCartItem(
                    tilePosition,
                    productPosition,
                    increase,
                    if (increase) it.quantity + step else it.quantity - step,
                    false
                )
            }
        }
    }

    /**
     * when an item in the carousel is clicked
     */
    open fun onCarouselItemClick(tilePosition: Int, productPosition: Int, pageName: String) {
        // Null when the positions are out of range or the tile is not a carousel; the click is
        // then ignored.
        val carouselItem = getCarouselItem(tiles, tilePosition, productPosition)
        if (carouselItem != null) {
            when {
                isProductItem(carouselItem) -> {
                    // The screen key comes from combining the home carousel action with this item.
                    val screenKey = getDeepLinkResolver().resolveActionForItem(
                        getDeepLinkResolver().findHomeCarouselAction(),
                        carouselItem
                    )
                    // Both dialog keys report the external PDP link in both trailing arguments.
                    // Every other key reports "product_detail_page" with an empty third argument.
                    if (screenKey == ScreenKey.SHOW_CONFIRMATION_DIALOG || screenKey == ScreenKey.NO_SHOW_CONFIRMATION_DIALOG) {
                        // The label is code and name joined by an underscore, for example code
                        // "123" and name "Milk" give "123_Milk".
                        val label = String.format(
                            "%s_%s",
                            carouselItem.code,
                            carouselItem.name
                        )
                        runOnView {
                            showInfoDialog(
                                label,
                                "carousel",
                                carouselItem.externalPDPLink, carouselItem.externalPDPLink
                            )
                        }
                    } else {
                        val label = String.format(
                            "%s_%s",
                            carouselItem.code,
                            carouselItem.name
                        )
                        runOnView {
                            showInfoDialog(
                                label,
                                "carousel",
                                "",
                                "product_detail_page"
                            )
                        }

                    }
                    // OPEN_PDP_PAGE and the else branch make the same showQrCode call, so any key
                    // that is not one of the two dialog keys ends there.
                    when (screenKey) {
                        ScreenKey.SHOW_CONFIRMATION_DIALOG -> {
                            // Only this branch adds tracking parameters (page name and item code)
                            // to the link. NO_SHOW_CONFIRMATION_DIALOG opens the bare link in a
                            // web view.
                            val link = TextFormatUtils.appendTrackingParams(
                                carouselItem.externalPDPLink, pageName,
                                carouselItem.code
                            )
                            view?.openExternalLink(link)
                        }
                        ScreenKey.NO_SHOW_CONFIRMATION_DIALOG -> runOnView {
                            openWebView(
                                carouselItem.externalPDPLink,
                                false
                            )
                        }
                        ScreenKey.OPEN_PDP_PAGE -> runOnView {
                            showQrCode(
                                carouselItem.code,
                                carouselItem.mboxId
                            )
                        }
                        else -> runOnView { showQrCode(carouselItem.code, carouselItem.mboxId) }
                    }
                }
                // Items whose content type is neither product nor recipe match no branch and do
                // nothing.
                isRecipeItem(carouselItem) -> {
                    val label = String.format(
                        "%s_%s",
                        carouselItem.code,
                        carouselItem.name
                    )
                    runOnView {
                        showInfoDialog(
                            label,
                            "carousel",
                            "",
                            "recipe_detail_page"
                        )
                    }
                    // The info dialog call is made before the teaser opens, in the same order as
                    // the product path.
                    runOnView { showTeaser(carouselItem.code, carouselItem.mboxId) }
                }
            }
        }

    }

    /**
     * Tracking happens only when the item is now saved; unsaving records nothing.
     */
    open fun onItemSavedChanged(tilePosition: Int, productPosition: Int, item: ProductListItem) {
        if (item.isSaved) {
            runOnView { trackGridPosition(tilePosition, productPosition) }
            trackContentType(item.contentType)
        }
    }

    /**
     * The body runs as the block of runWhenEnabled.
     */
    open fun requestToggleSave(tilePosition: Int, productPosition: Int, language: String) =
        runWhenEnabled {
            // A missing item returns before the overlay is shown, so no overlay is left needing to
            // be hidden.
            val dataItem: ProductListItem =
                getCarouselItem(tiles, tilePosition, productPosition) ?: return@runWhenEnabled
            runOnView { showOverlay() }
            val code = dataItem.code
            val type = dataItem.contentType
            // The requested state is computed before any flip; the item itself changes only in the
            // success callback.
            val changeSaveState = !dataItem.isSaved
            interactor.searchListing(code, type, changeSaveState, dataItem, {
                // Flipped only after the interactor reports success, so a failed request leaves
                // isSaved as it was.
                dataItem.isSaved = !dataItem.isSaved
                onItemSavedChanged(tilePosition, productPosition, dataItem)
                runOnView {
                    // The view gets the item with its new saved state, and then the details screen
                    // opens.
                    onProductListItemClicked(
                        tilePosition,
                        productPosition,
                        dataItem
                    )
                }
                runOnView {
                    // The product flag compares contentType to ContentType.PRODUCT's text,
                    // ignoring case.
                    openProductDetails(
                        dataItem.code,
                        dataItem.isSaved,
                        ContentType.PRODUCT.toString()
                            .equals(dataItem.contentType, ignoreCase = true),
                        dataItem.mboxId
                    )
                }
                if (dataItem.isSaved) {
                    // Item ids are stored only for newly saved items; unsaving stores nothing
                    // here.
                    interactor.saveItemIds(listOf(dataItem.code))
                }
            }, {
                // Errors go to handleError, and the item's saved state stays unchanged.
                handleError(it)
            }) {
                // Passed as the final callback to searchListing; it hides the overlay shown before
                // the request.
                runOnView { hideOverlay() }
            }
        }


    /**
     * Subclasses may override how positions map to items. Every carousel path in this class goes
     * through this method.
     */
    protected open fun getCarouselItem(
        tiles: List<TileViewModel>,
        tilePosition: Int,
        productPosition: Int
    ): ProductListItem? {
        // Any exception is caught and logged, and null is returned. An index out of range (for
        // example tilePosition 5 with 3 tiles) and a tile that is not a CarouselViewModel are both
        // caught.
        return try {
            (tiles[tilePosition] as CarouselViewModel).items[productPosition]
        } catch (e: Exception) {
            Timber.e(e.message)
            null
        }
    }

    /**
     * Accepts null: a null item has a null contentType, which equals nothing, so the result is
     * false. Case is ignored, so "Product" matches.
     */
    private fun isProductItem(recipeItem: ProductListItem?) =
        recipeItem?.contentType.equals("product", ignoreCase = true)

    /**
     * Case-insensitive match of contentType against "recipe".
     */
    private fun isRecipeItem(recipeItem: ProductListItem) =
        recipeItem.contentType.equals("recipe", ignoreCase = true)

    /**
     * The config is null when the tile has no webviewOptions, and the LINKTOWEB branch below then
     * does nothing.
     */
    protected open fun handleTileClick(tile: ContentTileViewModel) {
        val webviewConfig = tile.webviewOptions?.let {
            // firstNonNull puts the given fallback in place of a null type or title.
            WebViewConfig(
                ValueUtils.firstNonNull(it.getWebviewType(), ""),
                ValueUtils.firstNonNull(it.getWebviewTitle(), ""),
                it.getWebviewExitIcon(),
                it.isSharingButton(),
                it.isWebviewSearchIcon(),
            )
        }
        // Web tiles report linkPath as the last argument. Other tiles report linkToScreen, and
        // they report nothing when it is null.
        if (tile.linkToScreen == "link_to_web") {
            runOnView {
                showInfoDialog(
                    tile.trackingID,
                    "content_tile",
                    tile.fileReference,
                    tile.linkPath
                )
            }
        } else {
            runOnView {
                tile.linkToScreen?.let {
                    showInfoDialog(
                        tile.trackingID,
                        "content_tile",
                        tile.fileReference,
                        it
                    )
                }
            }
        }

        // This check comes before every other link check, so this link always opens login.
        if (tile.linkToScreen == NavigationTab.DROPSHIPVOUCHER.link) {
            runOnView {
                openLogin()
            }
        } else {
            when {
                // This branch reads webViewTypeUtils, so that field must be set before such a tile
                // is handled.
                tile.linkToScreen == NavigationTab.LINKTOWEB.link -> {
                    runOnView {
                        webviewConfig?.let {
                            openEmbeddedWebView(
                                tile.linkPath,
                                tile.isEmbeddedView,
                                it,
                                webViewTypeUtils.resolveWebViewType(it)
                            )
                        }
                    }
                }

                // The store locator link shows the offline state here instead of navigating.
                tile.linkToScreen == NavigationTab.STORELOCATOR.link -> {
                    runOnView {
                        showOfflineState()
                    }
                }
                // Checked after the link checks above and before linkToScreen is matched, so a
                // tile with this exact hybrisId (compared case-sensitively) opens the product list
                // whatever page it names.
                tile.hybrisId.contentEquals("preiskick") -> runOnView {
                    openProductList(
                        tile.hybrisId,
                        "",
                        null
                    )
                }
                else -> {
                    // Page names that are not listed and not null go to openLink; a null
                    // linkToScreen does nothing.
                    when (tile.linkToScreen) {
                        "product_detail_page" -> runOnView {
                            showQrCode(
                                tile.hybrisId,
                                tile.mboxId
                            )
                        }
                        "product_listing_page" -> runOnView {
                            // The listing page passes the tile title and false, the same call that
                            // hero tiles make with categoryName.
                            showVoucherMessage(
                                tile.hybrisId,
                                tile.title,
                                false,
                                tile.mboxId
                            )
                        }
                        "recipe_detail_page" -> runOnView {
                            // Recipe detail tiles only call showTeaser, as recipe carousel
                            // items do.
                            showTeaser(
                                tile.hybrisId,
                                tile.mboxId
                            )
                        }
                        "recipe_listing_page" -> runOnView {
                            // Recipe listing tiles call showErrorDialog with id, title and mbox
                            // id.
                            showErrorDialog(
                                tile.hybrisId,
                                tile.title,
                                tile.mboxId
                            )
                        }
                        "specialbuy_screen", "specialbuys_screen" -> runOnView { showLoading() }
                        else -> runOnView { tile.linkToScreen?.let { openLink(it) } }
                    }
                }
            }
        }
    }

    /**
     * The loading state is set to EMPTY first, and then the empty state is shown.
     */
    protected open fun resetToEmptyState() {
        runOnView { showLoadingState(LoadingState.EMPTY) }
        runOnView { showEmptyState() }
    }

    /**
     * The parameter shadows the field. The field is cleared and refilled so that its indices match
     * the list handed to showTiles.
     */
    protected open fun setTiles(tiles: List<TileViewModel>) {
        // The list is stored before the view gets it, so that callbacks from the shown tiles
        // resolve against the new list.
        this.tiles.clear()
        this.tiles.addAll(tiles)
        runOnView {
            showTiles(tiles)
            // The view calls run in this order: show the tiles, switch to CONTENT, run the
            // empty-state check, then hide loading.
            showLoadingState(LoadingState.CONTENT)
            showEmptyState()
            hideLoading()
        }
    }

    /**
     * Requires webviewOptions to be non-null. It is dereferenced here for every hero tile, not
     * only web links, and a null throws before any tracking or navigation happens.
     */
    protected open fun handleHeroTile(tile: HeroTileViewModel) {
        val webviewConfig = WebViewConfig(
            ValueUtils.firstNonNull(tile.webviewOptions!!.getWebviewType(), ""),
            ValueUtils.firstNonNull(tile.webviewOptions!!.getWebviewTitle(), ""),
            tile.webviewOptions!!.getWebviewExitIcon(),
            tile.webviewOptions!!.isSharingButton(),
            tile.webviewOptions!!.isWebviewSearchIcon()
        )
        // The last argument is linkURL for web links and linkToScreen otherwise; unlike content
        // tiles, a null linkToScreen is still passed.
        if (tile.linkToScreen == "link_to_web") {
            runOnView {
                showInfoDialog(
                    tile.trackingID,
                    "hero_tile",
                    tile.fileReference,
                    tile.linkURL
                )
            }
        } else {
            runOnView {
                showInfoDialog(
                    tile.trackingID,
                    "hero_tile",
                    tile.fileReference,
                    tile.linkToScreen
                )
            }
        }
        // The target request is sent only when the tile has an mbox id.
        if (tile.mboxId.isNullOrEmpty().not()) {
            TargetHelper.sendRequest(tile.mboxId)
        }
        // A tile without a link takes precedence over linkToScreen.
        if (!tile.hasLink()) {
            // categoryName is passed as the list title.
            runOnView { openProductList(tile.hybrisId, tile.categoryName, null) }
        } else {
            // The page names are matched as for content tiles, except that link_to_web opens a web
            // view here and unknown names show a general error instead of openLink.
            when (tile.linkToScreen) {
                "product_detail_page" -> runOnView {
                    showQrCode(
                        tile.hybrisId,
                        tile.mboxId
                    )
                }
                "product_listing_page" -> runOnView {
                    showVoucherMessage(
                        tile.hybrisId,
                        tile.categoryName,
                        false,
                        tile.mboxId
                    )
                }
                "recipe_detail_page" -> runOnView {
                    showTeaser(
                        tile.hybrisId,
                        tile.mboxId
                    )
                }
                "recipe_listing_page" -> runOnView {
                    showErrorDialog(
                        tile.hybrisId,
                        tile.categoryName,
                        tile.mboxId
                    )
                }
                "link_to_web" -> {
                    runOnView {
                        // Hero web links always open embedded (true), where content tiles use the
                        // tile's isEmbeddedView. This call needs webViewTypeUtils to be set.
                        openEmbeddedWebView(
                            tile.linkURL,
                            true,
                            webviewConfig,
                            webViewTypeUtils.resolveWebViewType(webviewConfig)
                        )
                    }
                }
                "specialbuy_screen", "specialbuys_screen" -> runOnView { showLoading() }
                else -> runOnView { showGeneralError() }
            }
        }

    }

    /**
     * Records the language and then sends the given quantity unchanged as an absolute, unsynced
     * target.
     */
    open fun onLanguageChanged(
        tilePosition: Int,
        productPosition: Int,
        quantity: Int,
        increase: Boolean,
        selectedLanguage: String
    ) {
        this.selectedLanguage = selectedLanguage
        updateCartItem(tilePosition, productPosition, increase, quantity, false)
    }

    /**
     * Sends the absolute target quantity for the product at the given positions. Missing or
     * non-product items return at once, before any overlay. If isSynced() is false, no request is
     * made and an error dialog is shown.
     */
    private fun updateCartItem(
        tilePosition: Int,
        productPosition: Int,
        increase: Boolean,
        quantity: Int,
        sync: Boolean
    ) {
        val cartItem = getCarouselItem(tiles, tilePosition, productPosition)
        if (isProductItem(cartItem)) {
            val product = (cartItem as ProductCellItem)
            selectedMinQuantity = product.minOrderQuantity
            if (product.isPinProductInBasket) {
                selectedMinQuantity = 1
            }
            runOnView {
                trackVisibleCarouselItems(
                    tilePosition,
                    productPosition,
                    selectedMinQuantity
                )
            }
            runOnView { showOverlay() }
            // When not synced, the else branch shows the error and hides the overlay itself,
            // because no request callback will do it.
            if (isSynced()) {
                interactor.submitCart(
                    CartItemRequest(product.code, quantity, sync),
                    { update ->
                        if (handleCartLineUpdate(update, sync)) {
                            // The reply's quantity is adopted here only when it reaches the
                            // product's raw minOrderQuantity, even for pinned products whose
                            // minimum counts as 1 above.
                            if (update.id >= product.minOrderQuantity) {
                                product.setHasStock(false)
                                product.quantity = update.id
                            }
                            if (sync) {
                                // A confirmed quantity below the minimum calls onScrolled2 and
                                // sets the stock flag to true; otherwise the item is marked
                                // selected.
                                if (quantity < product.minOrderQuantity) {
                                    runOnView { onScrolled2(tilePosition, productPosition) }
                                    product.setHasStock(true)
                                } else {
                                    runOnView { onItemSelected(tilePosition, productPosition) }
                                }
                            }

                        } else {

                            // Taken before the quantity is overwritten. From 5 down to 3 it is 2,
                            // which openProductPage receives on a decrease.
                            val difference = product.quantity - update.id
                            product.quantity = update.id
                            runOnView { onProductCellClicked(product, tilePosition, productPosition) }
                            // Reaching either the maximum order quantity or the available stock
                            // (for example 10 with stock 10) counts as the cap.
                            if (update.id >= product.maxOrderQuantity || update.id >= product.availableStock) {
                                // We have reached the maximum quantity achievable
                                runOnView { onItemSelected(tilePosition, productPosition) }
                            }
                            if (product.availableStock == update.id) {
                                product.setHasStock(false)
                            }
                            // Button state from the new quantity: 0 collapses it, exactly the
                            // minimum expands it, and any other value expands it from COLLAPSED
                            // and otherwise starts the timer. With min 2, a reply of 2 expands it,
                            // and 3 coming from EXPANDED gives START_TIMER. When the minimum is 0,
                            // the 0 branch wins because it comes first.
                            when (update.id) {
                                0 -> {
                                    product.addButtonState = BasketButtonViewModel(
                                        product.addButtonState.fromState,
                                        BasketButton.ButtonState.COLLAPSED
                                    )
                                }
                                product.minOrderQuantity -> {
                                    // The min order quantity is reached, so the basket button expands
                                    product.addButtonState = BasketButtonViewModel(
                                        product.addButtonState.fromState,
                                        BasketButton.ButtonState.EXPANDED
                                    )
                                    if (product.minOrderQuantity > 1 && increase) {
                                        // Show a warning dialog to let the user know this product has a min quantity > 1
                                        runOnView {
                                            onScrolled2(
                                                tilePosition,
                                                productPosition
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    if (product.addButtonState.fromState == BasketButton.ButtonState.COLLAPSED) {
                                        product.addButtonState = BasketButtonViewModel(
                                            product.addButtonState.fromState,
                                            BasketButton.ButtonState.EXPANDED
                                        )
                                    } else {
                                        product.addButtonState = BasketButtonViewModel(
                                            product.addButtonState.fromState,
                                            BasketButton.ButtonState.START_TIMER
                                        )
                                    }
                                }
                            }
                            // Runs only on a decrease that leaves the quantity below stock, and
                            // then only if the product is pinned or has stock above both zero and
                            // its minimum. With stock 10, min 2, not pinned, a decrease to 9 sets
                            // the flag to true.
                            if (!increase && (product.isPinProductInBasket || (!product.isPinProductInBasket && product.availableStock > 0 && product.minOrderQuantity < product.availableStock)) && product.quantity < product.availableStock) {
                                //turns the basket button from disable to enable
                                product.setHasStock(true)
                            }

                            // Increases report the new total (update.id). Decreases report the
                            // removed amount and the remaining quantity.
                            if (increase) {
                                runOnView {
                                    openLandingPage(
                                        product.code,
                                        product.price,
                                        update.id,
                                        product.mboxIdForAnalytics
                                    )
                                }
                            } else {
                                runOnView {
                                    openProductPage(
                                        product.code,
                                        product.price,
                                        difference,
                                        product.quantity,
                                        product.mboxIdForAnalytics
                                    )
                                }
                            }
                        }
                        // Hides loading after any successful decrease, whichever branch ran.
                        if (!increase) {
                            runOnView { hideLoading() }
                        }

                    },
                    {
                        // The view shows a generic error dialog.
                        runOnView { showErrorDialog() }
                        if (sync) {
                            val currentValue = product.quantity
                            product.quantity = currentValue
                        }
                    }) {
                    // Passed as the final callback to submitCart; it hides the overlay shown
                    // before the request.
                    runOnView { hideOverlay() }
                }
            } else {
                runOnView {
                    showErrorDialog()
                    hideOverlay()
                }
                val currentValue = product.quantity
                product.quantity = currentValue
            }
        }
    }

    /**
     * Called by onItemSavedChanged, and only for items that have just been saved.
     */
    protected abstract fun trackContentType(contentType: String)

    /**
     * Sends the quantity as an absolute target with sync = true, the only caller in this class
     * that does so.
     */
    open fun onQuantityConfirmed(
        tilePosition: Int,
        productPosition: Int,
        increase: Boolean,
        quantity: Int
    ) {
        updateCartItem(tilePosition, productPosition, increase, quantity, true)
    }

    companion object

}
