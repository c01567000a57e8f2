/*
 * Drives a paged product listing screen. It loads the app configuration and the sort settings,
 * fetches pages filtered by the selected facets and sort code, and pushes the results to the view.
 * It also handles cart quantity steppers and saving products to the wishlist, both online and
 * offline. loadList must run first, because it creates products and starts the settings load, and
 * that load requests page 0 through loadPage. Every later reload or page request also goes through
 * loadPage and sends the shared selectedFilters, categoryId and onSaleDate. After a full load,
 * index 0 of products holds a filter header item, so view positions index straight into products.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import com.annimon.stream.Collectors
import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortDataModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ListingInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListAnalytics
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListView
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductListViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.specialbuys.SpecialBuysTextViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuy
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger
import timber.log.Timber

import io.reactivex.functions.Consumer

import javax.inject.Inject
import javax.inject.Named

/**
 * Product List Presenter
 */
class ProductListPresenter @Inject constructor(
    view: ProductListView,
    interactor: ListingInteractor,
    @param:Named("ProductListPageFragmentTracker")
    private val tracker: ProductListAnalytics,
    private val specialBuysMapper: SpecialBuysTextViewMapper,
    private val rateAppUtil: RateAppTrigger
) : BasePresenter<ProductListView, ListingInteractor>(view, interactor) {

    /**
     * Sort options for the picker. They are replaced only when updateSortOptions finds at least
     * one configured match, so an empty or unmatched result keeps the previous choices.
     */
    private var mabeChoices: List<MabeChoice> = ArrayList()
    /**
     * Facets from the last load that had no selected filters, or the set handed in by
     * loadFilteredList. openFilters prefers these over facetsList.
     */
    private var facetViewModels: List<Facet> = ArrayList()
    /**
     * Facets from the last load that had filters selected. loadListed clears this list when no
     * filter is selected, and its item counts are summed for the result badge.
     */
    private var facetsList: MutableList<Facet> = ArrayList()
    /**
     * Chips for the selected facet values. buildFacetItems refills this same instance in place, so
     * assigning its return value changes no reference.
     */
    internal var facetItems: MutableList<FacetItem> = ArrayList()
    private var productSortDataModels: List<ProductSortDataModel> = ArrayList()
    /**
     * Slider facets that had items when filters were applied. They are kept so that
     * applyRangeFacets can copy their state onto the facets of every later response.
     */
    private var rangeFacets: MutableList<RangeFacet> = ArrayList()
    private var productListId = ""
    private var categoryName = ""
    /**
     * The default filters as key:value pairs joined with colons, for example {brand=x, size=m}
     * gives "brand:x:size:m". When not empty it is put back into selectedFilters after every reset
     * or rebuild.
     */
    private var categoryFilterName = ""
    /**
     * Read only when the configuration arrives, as the search term for tracking. A term set later
     * does not reach that tracking call.
     */
    private var searchTerm: String? = null
    private var onSaleDate = ""
    /**
     * Query fragments that loadPage joins with ":" into the request's filter string.
     */
    private var selectedFilters: MutableList<String> = ArrayList()
    /**
     * Filled from the special buy's title and price when the header loads, then passed to
     * showBanner.
     */
    private var specialBuyId: String = ""
    private var specialBuyText: String = ""
    private var storeId = ""
    internal var currencySymbol = ""
    internal var ratingAllFilterText = ""
    private var trackingPageName = ""
    /**
     * Sort code sent with each page request, with "" when null. It starts null, is seeded from the
     * first configured sort, and is overwritten by every full load with the name of the checked
     * sort, or "" if none is checked.
     */
    private var categoryId: String? = null
    /**
     * Zero-based page bookkeeping. loadPage sets currentPage on success, onLastItemVisible
     * advances it before requesting, and onPageError moves it back.
     */
    private var totalPages: Int = 0
    private var totalItems: Int = 0
    private var currentPage: Int = 0
    private var isSpecialBuysPage = false
    private var scrollCount: Int = 0
    /**
     * Set when the special buys banner is shown. While it is true, position 0 is rejected by the
     * click, wishlist and cart handlers.
     */
    private var isSpecialBuyFlag: Boolean = false
    private var rateAppConfig: RateAppEntity? = null
    /**
     * Passed with rateAppConfig to RateAppTrigger. lastUpdateTime is read again before every
     * attempt.
     */
    private var rateAppCacheTime: Long? = null
    private var lastUpdateTime: Long? = null
    /**
     * Copied from the configuration's tracking flag. When false, tracking calls receive "" in
     * place of storeId.
     */
    private var shouldSendStoreId: Boolean = false
    /**
     * Set at the end of loadList so that the first searchProduct call afterwards only records its
     * term, because the initial page load is already running.
     */
    private var skipNextLoad: Boolean = false
    /**
     * Shared between updateCart or resetCount and the cart callback. Pinned basket products always
     * use 1.
     */
    private var minOrderQuantity: Int = 0

    /**
     * Created by loadList, so any method that touches it before loadList throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var products: MutableList<ProductCellItem>

    /**
     * Starts a fresh listing. The configuration and settings loads run independently, and the
     * settings callback issues the first page request whether it succeeds or fails.
     */
    fun loadList(
        productListId: String,
        categoryName: String,
        onSaleDate: String,
        defaultFilters: Set<Map.Entry<String, String>>,
        hasSpecialBuyInfiniteList: Boolean
    ) {
        this.productListId = productListId
        this.onSaleDate = onSaleDate
        this.categoryName = categoryName

        // Each entry becomes key:value, and the entries are joined with ":"; an empty set gives
        // "".
        categoryFilterName = Stream.of(defaultFilters)
            .map { "${it.key}:${it.value}" }
            .collect(Collectors.joining(":")) ?: ""
        if (TextFormatUtils.isNotEmpty(categoryFilterName)) {
            selectedFilters.add(categoryFilterName)
        }

        isSpecialBuysPage = hasSpecialBuyInfiniteList
        products = ArrayList()
        onView { it.showLoadingState(BasePresenter.LoadingState.LOADING) }
        // A configuration failure is ignored, so tracking setup and storeId keep their defaults.
        interactor.loadConfiguration({ loadConfigured(it) }, { })
        interactor.loadSettings({ onSettingsLoaded(it) }, { onSettingsError(categoryName) })
        skipNextLoad = true
    }

    /**
     * Pull-to-refresh. Facet state is reset to the default category filter and page 0 is reloaded
     * with tracking, while facetViewModels is left as it was.
     */
    fun refreshListing() {
        if (selectedFilters.isNotEmpty()) {
            selectedFilters.clear()
            // The category filter is restored here because the clear above would otherwise drop
            // the default filter from the next request.
            if (TextFormatUtils.isNotEmpty(categoryFilterName)) {
                selectedFilters.add(categoryFilterName)
            }
        }

        if (rangeFacets.isNotEmpty()) {
            rangeFacets.clear()
        }

        if (facetsList.isNotEmpty()) {
            facetsList.clear()
        }

        onView { it.showLoadingState(BasePresenter.LoadingState.LOADING) }
        loadPage(0, { loadListed(it, true) }, { onLoadError(it) })
    }

    /**
     * Pages are zero-based. With totalPages 3, scrolls advance currentPage to 1 and 2 and load
     * those pages, and the third scroll reaches 3 and only reports the end with availability
     * flags. Further scrolls match neither branch.
     */
    fun onLastItemVisible() {
        currentPage++
        if (currentPage < totalPages) {
            onView { it.hideLoading() }
            loadPage(currentPage, { onPageLoaded(it) }, { onPageError(it) })
        } else if (currentPage == totalPages) {
            val hasSpecialBuyAvailability = FacetUtils.hasSpecialBuyAvailability(products)
            val hasDropShipAvailability = FacetUtils.hasDropShipAvailability(products)
            onView { it.setRefreshing(hasSpecialBuyAvailability, hasDropShipAvailability) }
        }
    }

    /**
     * Position must index into products; only emptiness is checked. An empty link shows nothing.
     */
    fun showEnergyRatingSheet(position: Int) {
        if (products.isNotEmpty()) {
            val product = products[position]
            if (product.energyRatingSheetLink.length > 0) {
                onView { it.showToolbarTitle(product.energyRatingSheetLink) }
            }
        }
    }

    /**
     * Same guard as above, but for the energy label image, which is handed to showCategoryTitle.
     */
    fun showEnergyLabelLink(position: Int) {
        if (products.isNotEmpty()) {
            val product = products[position]
            if (product.energyLabelImage.length > 0) {
                onView { it.showCategoryTitle(product.energyLabelImage) }
            }
        }
    }

    /**
     * Sends the current products to updateListing, flagged as guest when isEnabled() is false. On
     * failure it just shows content, and skipNextLoad is cleared whichever branch runs.
     */
    fun searchProduct(searchText: String?) {
        searchTerm = searchText
        onView { it.showLoadingState(BasePresenter.LoadingState.LOADING) }
        val requestModel = ProductRequestViewModel(products, !isEnabled())
        if (!skipNextLoad) {
            interactor.updateListing(requestModel, { onListingUpdated(it) }, { showContent() })
        }
        skipNextLoad = false
    }

    /**
     * Reloads page 0 with the current selectedFilters and tracks the load.
     */
    fun applyFilters() {
        onView { it.showLoadingState(BasePresenter.LoadingState.LOADING) }
        loadPage(0, { loadListed(it, true) }, { onLoadError(it) })
    }

    /**
     * Called with the facets chosen on the filter screen. Only slider facets that have items are
     * kept as range facets, and facets whose query is empty add no filter. The load that follows
     * is not tracked.
     */
    fun loadFilteredList(facetViewModels: List<Facet>, ratingAllFilterText: String) {
        this.facetViewModels = facetViewModels
        this.ratingAllFilterText = ratingAllFilterText
        rangeFacets = Stream.of(facetViewModels)
            .filter(IsSlideFacet)
            .filter { it.getItemCount() > 0 }
            .map(CastToSlideFacet)
            .toList()
        selectedFilters = Stream.of(facetViewModels)
            .map { it.buildQuery() }
            .filter { it.isNotEmpty() }
            .toList()
        if (TextFormatUtils.isNotEmpty(categoryFilterName)) {
            selectedFilters.add(categoryFilterName)
        }
        // The third argument is the count that loadListed and onSortResultLoaded pass as
        // facetItems.size; here it is 0.
        onView { it.showLoadingStateAt(BasePresenter.LoadingState.LOADING, false, 0) }
        loadPage(0, { loadListed(it, false) }, { onLoadError(it) })
    }

    /**
     * Stepper handler. The cart is submitted only when the product already has a quantity and the
     * step is an add, or the minimum is at most 1, or the quantity differs from the minimum. For
     * example, with a minimum of 3, removing from a quantity of 3 only updates the local counter,
     * and so does adding from 0.
     */
    fun resetCount(position: Int, onAdd: Boolean, selectedQuantity: Int) {
        scrollCount++
        val product = products[position]
        minOrderQuantity = product.minOrderQuantity
        if (product.isPinProductInBasket) minOrderQuantity = 1
        onView { it.updateItemRange(position, minOrderQuantity) }
        val compared = FacetUtils.compareWithDirection(product.quantity, minOrderQuantity, onAdd)
        if (product.quantity != 0 && (onAdd || minOrderQuantity <= 1 || product.quantity != minOrderQuantity)) {
            updateCart(position, false, selectedQuantity, onAdd)
        } else {
            onView { it.updateCounter(position, compared, onAdd) }
        }
    }

    /**
     * Facets from an unfiltered load take priority over facetsList; with both empty nothing is
     * shown.
     */
    fun openFilters() {
        if (CollectionUtils.isNotEmpty(facetViewModels)) {
            onView { it.showFacetsWithTitle(facetViewModels, productListId) }
        } else if (CollectionUtils.isNotEmpty(facetsList)) {
            onView { it.showFacetsWithTitle(facetsList, productListId) }
        }
    }

    fun aisleChanged(newSelectedOption: MabeChoice) {
        // Choosing the current option again does not reload. The sort code is the choice's name;
        // its code holds the label shown in the picker.
        if (newSelectedOption.getName() == categoryId) return
        // The sort result is handled by onSortResultLoaded, which replaces products but leaves
        // facets and pagination untouched.
        categoryId = newSelectedOption.getName()
        onView { it.showLoadingStateAt(BasePresenter.LoadingState.LOADING, false, 0) }
        loadPage(0, { onSortResultLoaded(it) }, { onLoadError(it) })
    }

    fun setAisle(categoryTitle: String) {
        onView {
            // The title "themes", in any letter case, is replaced by the categoryName given to
            // loadList; any other title is passed to showError as it is.
            if (categoryTitle.equals("themes", ignoreCase = true)) {
                it.showError(categoryName)
            } else {
                it.showError(categoryTitle)
            }
        }
    }

    fun onProductClicked(position: Int, fromSearch: Boolean) {
        if (!isSpecialBuyFlag) {
            if (position < 0) return
            if (position >= products.size) return
        } else {
            if (position < 0 || position == 0) return
            if (position >= products.size) return
        }
        // Position is checked against products before use, and the click is tracked through
        // trackAddToCart with the code and position.
        val code = products[position].code
        tracker.trackAddToCart(code, position)
        openProductDetails(code, products[position])
    }

    fun openProductDetails(productCode: String, clickedItem: ProductCellItem) {
        // The !! throws a NullPointerException when the resolver returns no screen configuration
        // for the product.
        val configurationModel = getDeepLinkResolver().findSearchAction()
        val screenConfiguration = getDeepLinkResolver().resolveActionForProduct(configurationModel, clickedItem)
        handleProductClick(productCode, clickedItem, screenConfiguration!!, trackingPageName)
    }

    fun toggleWishlistIcon(position: Int, isSaved: Boolean) {
        if (!isSpecialBuyFlag) {
            if (position < 0) return
            if (position >= products.size) return
        } else {
            if (position < 0 || position == 0) return
            if (position >= products.size) return
        }
        // isEnabled() picks the online path. Otherwise the overlay is shown and the locally stored
        // lists are edited.
        if (isEnabled()) {
            toggleOnlineWishlist(position, isSaved)
        } else {
            onView { it.showOverlay() }
            loadOfflineWishlist(position, isSaved)
        }
    }

    /**
     * Clears the matching selection on every facet through ClearFacetSelection, which is given
     * this presenter and the removed name. Only the view's facet groups are refreshed; no reload
     * is started.
     */
    fun removeFilter(position: Int, code: String, name: String) {
        if (CollectionUtils.isNotEmpty(facetViewModels)) {
            Stream.of(facetViewModels).forEach(ClearFacetSelection(code, this, name))
        }
        onView { it.showFacetGroups(facetViewModels) }
    }

    fun setCurrency(currencySymbol: String) {
        this.currencySymbol = currencySymbol
    }

    /**
     * A removal step, with flag passed as skipStockUpdate.
     */
    fun minLimitCrossed(position: Int, selectedQuantity: Int, flag: Boolean) {
        updateCart(position, flag, selectedQuantity, false)
    }

    /**
     * An add step, with flag passed as skipStockUpdate.
     */
    fun onQuantityChanged(position: Int, flag: Boolean, selectedQuantity: Int) {
        updateCart(position, flag, selectedQuantity, true)
    }

    /**
     * Clears only what the view shows; selectedFilters and the facet fields are unchanged.
     */
    fun resetFilters() {
        onView { it.showFacetGroups(emptyList()) }
    }

    fun sortFilterClicked() {
        onView { it.showMabeProducts(mabeChoices) }
    }

    /**
     * The position guard matches onProductClicked. The overlay shown here is hidden by
     * onCartComplete when synced, or right away when not synced, in which case the quantity stays
     * unchanged.
     */
    private fun updateCart(position: Int, skipStockUpdate: Boolean, selectedQuantity: Int, add: Boolean) {
        if (!isSpecialBuyFlag) {
            if (position < 0) return
            if (position >= products.size) return
        } else {
            if (position < 0 || position == 0) return
            if (position >= products.size) return
        }

        val product = products[position]
        minOrderQuantity = product.minOrderQuantity

        if (product.isPinProductInBasket) {
            minOrderQuantity = 1
        }
        onView { it.updateItemRange(position, minOrderQuantity) }
        onView { it.showOverlay() }

        if (isSynced()) {
            interactor.submitCart(
                CartItemRequest(product.code, selectedQuantity, add),
                { onCartSubmitted(add, product, selectedQuantity, position, skipStockUpdate, it) },
                { onCartSubmitError(add, product, it) },
                { onCartComplete() }
            )
        } else {
            onView { it.showOfflineBanner() }
            onView { it.hideOverlay() }
            product.quantity = product.quantity
        }
    }

    private fun onCartSubmitted(
        add: Boolean,
        product: ProductCellItem,
        selectedQuantity: Int,
        index: Int,
        skipStockUpdate: Boolean,
        update: CartLine
    ) {
        // When the change added nothing, the server quantity replaces the local one, and stock is marked unavailable
        // until the checks below restore it.
        if (handleCartLineUpdate(update, add)) {
            // Compares against the shared minOrderQuantity, which is the value set by the latest
            // updateCart or resetCount call. The quantity is then replaced by the line's getId()
            // value.
            if (product.quantity >= minOrderQuantity) {
                product.quantity = update.getId()
                product.setHasStock(false)
            }
            if (add) {
                // When the quantity asked for is below the product's minimum, the view receives
                // the minimum and the index, and stock is restored. Otherwise the limit message is
                // shown.
                if (selectedQuantity < product.minOrderQuantity) {
                    onView { it.onScrolled2(product.minOrderQuantity, index) }
                    product.setHasStock(true)
                } else {
                    onView { it.showMessageRes(index) }
                }
            }
        } else {
            // On a normal update the quantity and tracking go through updateQuantity with the
            // store data. A removal also restores the stock flag, since the quantity dropped.
            updateQuantity(index, product, update.getId(), update.getQuantity(), tracker, shouldSendStoreId, storeId)
            if (!add) {
                Stream.of(product).forEach { it.setHasStock(true) }
            }
        }

        // For example, with maxOrderQuantity 5 and availableStock 3, adding up to 3 shows the
        // limit message.
        if (add && (product.quantity >= product.maxOrderQuantity || product.quantity >= product.availableStock)) {
            onView { it.showMessageRes(index) }
        }

        // Pinned basket products regain stock as soon as their quantity is below the available
        // stock.
        if (!skipStockUpdate && product.isPinProductInBasket && product.quantity < product.availableStock) {
            product.setHasStock(true)
        }

        // Other products also need stock above zero and a minimum below stock. With stock 4 and
        // minimum 4, the flag is not restored at any quantity.
        if (!skipStockUpdate && !product.isPinProductInBasket && product.availableStock > 0 &&
            product.quantity < product.availableStock && product.minOrderQuantity < product.availableStock
        ) {
            product.setHasStock(true)
        }
    }

    /**
     * The error is reported through showError with the offline banner as the fallback, and the
     * local quantity is left unchanged.
     */
    private fun onCartSubmitError(add: Boolean, product: ProductCellItem, error: Throwable) {
        showError(error) { onView { it.showOfflineBanner() } }
        if (add) product.quantity = product.quantity
    }

    private fun onCartComplete() {
        onView { it.hideOverlay() }
    }

    /**
     * Stores the rate-app and store data used by later tracking, and builds the page name. A
     * special buys page with productListId "123" becomes "Special_Offers_123"; otherwise
     * categoryName "Milk" becomes "Product_Listing_Milk".
     */
    private fun loadConfigured(model: AppConfigurationModel) {
        rateAppConfig = model.rateAppEntity
        rateAppCacheTime = interactor.getCacheTime()
        lastUpdateTime = interactor.getLastUpdateTime()
        storeId = interactor.getStoreId()
        shouldSendStoreId = model.getTrackingEnabled()

        val pageName = if (isSpecialBuysPage) {
            String.format("%s%s", "Special_Offers_", productListId)
        } else {
            String.format("%s%s", "Product_Listing_", categoryName)
        }
        trackingPageName = pageName
        tracker.trackFilterSelection(
            pageName,
            if (shouldSendStoreId) storeId else "",
            if (isSpecialBuysPage) "" else "PLP",
            searchTerm
        )
    }

    private fun onSettingsLoaded(model: ProductSortConfigurationModel) {
        productSortDataModels = model.productSorts
        // The first configured sort becomes the default only if no sort code was chosen yet.
        if (productSortDataModels.isNotEmpty() && categoryId == null) {
            categoryId = productSortDataModels[0].code
        }
        loadPage(0, { catalogProductViewModel ->
            onView { it.showError(categoryName) }
            loadListed(catalogProductViewModel, true)
        }, { onLoadError(it) })
    }

    private fun onSettingsError(categoryName: String) {
        // Without sort settings the page is requested with the current categoryId, or "" if it is
        // null. The response's own category name, when present, takes over the title.
        loadPage(0, { catalogProductViewModel ->
            onView { it.showError(categoryName) }
            loadListed(catalogProductViewModel, true)
            if (TextFormatUtils.isNotEmpty(catalogProductViewModel.categoryName)) {
                setAisle(catalogProductViewModel.categoryName)
            } else {
                onView { it.showError(categoryName) }
            }
        }, { onLoadError(it) })
    }

    // Shows the special buys header when the configuration enables it for this page
    private fun loadSpecialBuysHeader(model: AppConfigurationModel) {
        // The header is requested only on a special buys page whose configuration has the store
        // finder flag. A failure still reveals content if products already exist.
        if (model.isStoreFinderEnabled && isSpecialBuysPage) {
            interactor.requestMapped(
                { onSpecialBuysLoaded(model, it) },
                { throwable: Throwable ->
                    if (CollectionUtils.isNotEmpty(products)) {
                        showContent()
                    }
                    Timber.e(throwable.message)
                },
                { map: Map<String, String> -> specialBuysMapper.map(map) }
            )
        } else {
            if (CollectionUtils.isNotEmpty(products)) {
                showContent()
            }
        }
    }

    private fun onSpecialBuysLoaded(model: AppConfigurationModel, specialBuy: SpecialBuy?) {
        specialBuyId = specialBuy?.getTitle() ?: ""
        specialBuyText = specialBuy?.getPrice() ?: ""
        // The same two conditions that requested the header decide the flag that shields position
        // 0.
        isSpecialBuyFlag = isSpecialBuysPage && model.isStoreFinderEnabled
        onView {
            it.showBanner(
                isSpecialBuyFlag,
                specialBuy?.getId() ?: "",
                specialBuyId,
                specialBuyText,
                specialBuy?.getImageUrl() ?: ""
            )
        }
        if (CollectionUtils.isNotEmpty(products)) {
            showContent()
        }
    }

    /**
     * Handles a full page-0 response. It updates pagination, sort options and facets, then either
     * shows the products with a header row at index 0, or the empty state. shouldTrack chooses
     * between category and page-view tracking.
     */
    private fun loadListed(model: ProductListViewModel, shouldTrack: Boolean) {
        // A missing pagination block gives 0 pages, so later scrolls match neither branch of
        // onLastItemVisible.
        totalPages = model.pagination?.getTotalPages() ?: 0
        totalItems = model.pagination?.getTotalResults() ?: 0
        updateSortOptions(model.sorts.filterNotNull())
        // Facets from a filtered response go to facetsList and keep the unfiltered set in
        // facetViewModels for the filter screen. Without filters, both lists are reset from this
        // response.
        if (selectedFilters.isNotEmpty()) {
            facetsList = applyRangeFacets(model.facets.filterNotNull().toMutableList())
        } else {
            if (CollectionUtils.isNotEmpty(facetsList)) {
                facetsList.clear()
            }
            facetViewModels = applyRangeFacets(model.facets.filterNotNull().toMutableList())
        }
        // A response with no checked sort sets categoryId to "", and later requests send that
        // empty code.
        categoryId = Stream.of(model.sorts)
            .filter { it?.isChecked == true }
            .findFirst()
            .map { it!!.name }
            .orElseGet { "" }
        products.clear()
        if (TextFormatUtils.isNotEmpty(model.categoryName)) {
            setAisle(model.categoryName)
        } else {
            onView { it.showError(categoryName) }
        }

        // The count passed is the number of facet groups, or else the number of selected filter
        // strings.
        if (CollectionUtils.isNotEmpty(facetViewModels)) {
            view?.showResultsFromPage(facetViewModels.size)
        } else if (selectedFilters.isNotEmpty()) {
            view?.showResultsFromPage(selectedFilters.size)
        }

        if (CollectionUtils.isNotEmpty(model.products)) {
            val list = ArrayList(model.products)
            // The header row keeps list positions aligned with the view's rows, so product
            // positions start at 1.
            list.add(0, ProductCellItem.getFilterHeaderInstance())
            products = list
            // For example, facets with 2 and 3 selected items give a badge count of 5.
            val filterCount = Stream.of(facetsList)
                .map { it.getItemCount() }
                .collect(Collectors.summingInt<Int> { it }) ?: 0
            onView {
                it.showProducts(products)
                it.showResultsFromPage(filterCount)
                it.showItemCount(model.pagination?.getTotalResults() ?: 0)
            }
            if (selectedFilters.isNotEmpty()) {
                onView {
                    // facetItems is rebuilt inside the onView block, so it changes only when that
                    // block runs.
                    facetItems = buildFacetItems(facetsList)
                    it.showFacets(facetItems)
                }
            } else {
                onView {
                    if (facetItems.isNotEmpty()) {
                        facetItems.clear()
                    }
                }
            }
            if (shouldTrack) {
                tracker.trackCategory(model.name, model.pagination?.getTotalResults() ?: 0)
            }
            // A special buys page waits for the header callbacks to reveal content.
            if (!isSpecialBuysPage) {
                showContent()
            }
        } else {
            // products stays empty here, with no header row, so every position guard rejects taps
            // until the next load.
            val filterCount = Stream.of(facetsList)
                .map { it.getItemCount() }
                .collect(Collectors.summingInt<Int> { it }) ?: 0
            onView { it.showResultsFromPage(filterCount) }
            onView { it.showItemCount(model.pagination?.getTotalResults() ?: 0) }
            withViewIf(selectedFilters.isNotEmpty()) {
                facetItems = buildFacetItems(facetsList)
                it.showFacets(facetItems)
            }
            // Sorting stays available when there are facets or filters to change.
            onView { it.setSortEnabled(CollectionUtils.isNotEmpty(facetViewModels) || selectedFilters.isNotEmpty()) }
            onView { it.showLoadingStateAt(BasePresenter.LoadingState.CONTENT, false, facetItems.size) }
            // On an empty result the toolbar shows productListId in place of the category name,
            // and the page says that no products were found.
            onView { it.showError(productListId) }
            onView { it.showSuggestion(productListId, false) }
            if (shouldTrack) {
                tracker.trackPageView(model.name)
            }
        }
    }

    /**
     * Replaces the rows but keeps the facets. A size of 1 means only the header row arrived, which
     * shows the content state with the current chip count.
     */
    private fun onSortResultLoaded(model: ProductListViewModel) {
        updateSortOptions(model.sorts.filterNotNull())
        val list = ArrayList(model.products)
        list.add(0, ProductCellItem.getFilterHeaderInstance())
        products = list
        onView {
            it.showProducts(products)
            it.setRefreshing(false, false)
        }
        if (CollectionUtils.isNullOrEmpty(products) || products.size == 1) {
            onView { it.showLoadingStateAt(BasePresenter.LoadingState.CONTENT, false, facetItems.size) }
        } else if (!isSpecialBuysPage) {
            showContent()
        }
        if (TextFormatUtils.isNotEmpty(model.categoryName)) {
            setAisle(model.categoryName)
        }
    }

    private fun onListingUpdated(productModel: ProductRequestViewModel) {
        // The server's list replaces products as a whole, and the count shown is the totalItems
        // stored by the last full load.
        products = productModel.productListItemViewModels.toMutableList()
        onView {
            it.showProducts(products)
            it.showItemCount(totalItems)
        }
        showContent()
    }

    private fun onPageLoaded(model: ProductListViewModel) {
        // The model and the view get the same rows in the same order, so positions stay aligned.
        products.addAll(model.products)
        onView {
            it.appendProducts(model.products)
            it.hideLoading()
            it.setRefreshing(false, false)
        }
    }

    private fun onPageError(error: Throwable) {
        // Moves back the page that onLastItemVisible advanced, so the next scroll asks for the
        // same page again.
        currentPage--
        onLoadError(error)
    }

    private fun loadPage(
        page: Int,
        onSuccess: Consumer<ProductListViewModel>,
        onError: Consumer<Throwable>
    ) {
        // For example, ["brand:x", "price:1-5"] becomes "brand:x:price:1-5".
        val filters = Stream.of(selectedFilters).collect(Collectors.joining(":")) as String
        // The on-sale date goes through validOnSaleDate, so a badly formed value is sent as "".
        val request = OnSaleProductsRequest(productListId, validOnSaleDate(onSaleDate), categoryId ?: "", filters, page)
        request.setGuestUser(!isEnabled())
        // currentPage changes only on success, before the caller's handler runs. Every successful
        // page also fetches the configuration again to refresh the special buys header.
        interactor.loadFilteredList(request, { model: ProductListViewModel ->
            currentPage = page
            interactor.fetchConfiguration({ loadSpecialBuysHeader(it) }, {
                if (CollectionUtils.isNotEmpty(products)) {
                    showContent()
                }
            })
            // A loaded page hides the offline row that setFilterEnabled(true) shows, and the shimmer.
            onView {
                it.setFilterEnabled(false)
                it.hideLoading()
            }
            onSuccess.accept(model)
        }, onError)
    }

    private fun onLoadError(error: Throwable) {
        // A later page that fails while not synced only shows the offline row and keeps the listed
        // items. Otherwise a synced load shows the empty state and retry, and an unsynced one
        // shows the offline empty state.
        showError(error) {
            onView {
                if (currentPage != 0 && !isSynced()) {
                    it.setFilterEnabled(true)
                    return@onView
                }
                if (isSynced()) {
                    it.showLoadingState(BasePresenter.LoadingState.EMPTY)
                }
                it.setFilterEnabled(false)
                it.showError(categoryName)
                if (CollectionUtils.isNotEmpty(facetsList)) {
                    val filterCount = Stream.of(facetsList)
                        .map { facet -> facet.getItemCount() }
                        .collect(Collectors.summingInt<Int> { count -> count }) ?: 0
                    it.showResultsFromPage(filterCount)
                }
                if (!isSynced()) {
                    it.showEmptyState()
                } else {
                    it.showRetry()
                }
            }
        }
    }

    private fun showContent() {
        onView { it.showLoadingState(BasePresenter.LoadingState.CONTENT) }
    }

    private fun attemptToShowRateApp() {
        // The result is checked against the PRODUCT_FAV feature. Only a DISPLAY_RATE_APP_DIALOG
        // result requests the review and calls clearListing.
        lastUpdateTime = interactor.getLastUpdateTime()
        val result = rateAppUtil.attemptToDisplayRateApp(
            rateAppConfig,
            lastUpdateTime,
            rateAppCacheTime,
            RateAppTrigger.RateFeature.PRODUCT_FAV
        )
        when (result) {
            RateAppTrigger.RateAppResult.DISPLAY_RATE_APP_DIALOG -> {
                onView { it.requestInAppReview() }
                interactor.clearListing()
            }
            else -> Unit
        }
    }

    /**
     * Returns the same facetItems instance it cleared, so anything added by the per-index
     * callback, which receives this presenter, appears in it.
     */
    private fun buildFacetItems(list: List<Facet>): MutableList<FacetItem> {
        if (facetItems.isNotEmpty()) {
            facetItems.clear()
        }
        if (CollectionUtils.isNotEmpty(list)) {
            Stream.of(list).forEachIndexed(AddSelectedFacetValues(list, this))
        }
        return facetItems
    }

    // Copies the state of the selected range facets onto the matching facets of the list
    private fun applyRangeFacets(list: MutableList<Facet>): MutableList<Facet> {
        // With no stored range facets, the list is returned unchanged.
        if (rangeFacets.isEmpty()) {
            return list
        }
        // Each slider facet takes the state of the first stored range facet that FacetIdMatcher
        // accepts. The list is changed in place and also returned.
        Stream.of(list)
            .filter(IsSlideFacet)
            .forEach { facet ->
                Stream.of(rangeFacets)
                    .filter(FacetIdMatcher(facet))
                    .findFirst()
                    .ifPresent(FacetStateApplier(facet))
            }
        return list
    }

    // Keeps only the sort options that are part of the sort configuration
    private fun updateSortOptions(list: List<MabeChoice>) {
        // With either list empty, the previous choices stay.
        if (list.isNotEmpty() && productSortDataModels.isNotEmpty()) {
            val sortOptions = ArrayList<MabeChoice>()
            val matching = Stream.of(productSortDataModels)
                .filter(FilterSortOptionsMatching(list))
                .toList()
            // Configured sorts found in the response are turned into picker options by
            // CollectMatchingPlpOptions.
            if (matching.size > 0) {
                Stream.of(matching).forEach(CollectMatchingPlpOptions(list, sortOptions))
                mabeChoices = sortOptions
            }
        }
    }

    /**
     * Edits the locally stored lists. Saving first asks loadListPage for the saved and maximum
     * counts and falls back to the online toggle when that page is unsuccessful. Removing saves
     * the entry count taken before the removal, with a maximum of 0.
     */
    private fun loadOfflineWishlist(position: Int, saved: Boolean) {
        interactor.loadMyLists(false, { wishlist ->
            val wishlistOfflineModel = MyListManager()
            wishlistOfflineModel.replaceEntries(wishlist)
            val size = wishlistOfflineModel.sortEntries().size
            if (saved) {
                interactor.loadListPage(1, { value ->
                    if (value.isSuccessful) {
                        wishlistOfflineModel.addProductIfAbsent(products[position])
                        saveOfflineWishlist(position, true, value.savedCount, value.maxCount, wishlistOfflineModel)
                    } else {
                        toggleOnlineWishlist(position, true)
                    }
                }, {
                    Timber.e(it)
                    showError(it) { }
                })
            } else {
                wishlistOfflineModel.removeProductByCode(products[position].code)
                saveOfflineWishlist(position, false, size, 0, wishlistOfflineModel)
            }
            // Runs as soon as the lists load, without waiting for the loadListPage request started
            // above.
            onView { it.hideOverlay() }
        }, { onView { it.hideOverlay() } })
    }

    private fun saveOfflineWishlist(
        position: Int,
        saved: Boolean,
        itemCount: Int,
        maxItems: Int,
        wishlistOfflineModel: MyListManager
    ) {
        // The row is marked before the save completes. Tracking and saving the id run only after
        // addItem succeeds, and its failure is ignored.
        products[position].isSaved = saved
        if (saved) {
            // For example, 3 saved items with a maximum of 50 shows the pagination info; above the
            // maximum, nothing is shown.
            if (itemCount <= maxItems) {
                onView { it.showPaginationInfo(position, maxItems, itemCount) }
            }
            attemptToShowRateApp()
        }
        interactor.addItem(wishlistOfflineModel, {
            tracker.trackSearchResult(products[position].code, saved, if (shouldSendStoreId) storeId else "")
            if (saved) {
                interactor.saveItemIds(listOf(products[position].code))
            }
        }, { })
    }

    private fun toggleOnlineWishlist(position: Int, saved: Boolean) {
        // Runs only through runWhenEnabled. The overlay is hidden in the completion callback, and
        // errors go to showError with no fallback.
        runWhenEnabled {
            onView { it.showOverlay() }
            interactor.searchListing(
                products[position].code,
                products[position].contentType,
                saved,
                products[position],
                { onWishlistUpdated(position, saved) },
                { showError(it) { } },
                { onView { it.hideOverlay() } }
            )
        }
    }

    private fun onWishlistUpdated(position: Int, saved: Boolean) {
        // A save also updates the page count, tries the rate-app prompt and stores the code.
        // Tracking runs for both saving and removing.
        products[position].isSaved = saved
        if (products[position].isSaved) {
            onView { it.setPageCount(position) }
            attemptToShowRateApp()
            interactor.saveItemIds(listOf(products[position].code))
        }
        tracker.trackSearchResult(products[position].code, saved, if (shouldSendStoreId) storeId else "")
    }

    /**
     * Deselects the items of a list facet whose name matches the removed filter value.
     */
    fun appendFacetValues(values: List<FacetItem>, value: String) {
        // Changes the given items in place; nothing is reloaded.
        Stream.of(values).forEach(DeselectFacetByName(value))
    }

    private fun validOnSaleDate(date: String?): String {
        // Accepts a two- or four-digit year followed by a one- or two-digit month and day,
        // separated by hyphens. Null or any other shape gives "".
        return if (date == null || !Regex("^(?:[0-9]{2})?[0-9]{2}-[0-3]?[0-9]-[0-3]?[0-9]$").matches(date)) "" else date
    }

    companion object
}
