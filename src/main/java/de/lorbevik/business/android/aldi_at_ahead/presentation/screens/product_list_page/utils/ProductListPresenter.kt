package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import com.annimon.stream.k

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

    private var mabeChoices: List<MabeChoice> = ArrayList()
    private var facetViewModels: List<Facet> = ArrayList()
    private var facetsList: MutableList<Facet> = ArrayList()
    private var facetItems: MutableList<FacetItem> = ArrayList()
    private var productSortDataModels: List<ProductSortDataModel> = ArrayList()
    private var rangeFacets: MutableList<RangeFacet> = ArrayList()
    private var productListId = ""
    private var categoryName = ""
    private var categoryFilterName = ""
    private var searchTerm: String? = null
    private var onSaleDate = ""
    private var selectedFilters: MutableList<String> = ArrayList()
    private var specialBuyId: String = ""
    private var specialBuyText: String = ""
    private var storeId = ""
    private var currencySymbol = ""
    private var ratingAllFilterText = ""
    private var trackingPageName = ""
    private var categoryId: String? = null
    private var totalPages: Int = 0
    private var totalItems: Int = 0
    private var currentPage: Int = 0
    private var isSpecialBuysPage = false
    private var scrollCount: Int = 0
    private var isSpecialBuyFlag: Boolean = false
    private var rateAppConfig: RateAppEntity? = null
    private var rateAppCacheTime: Long? = null
    private var lastUpdateTime: Long? = null
    private var shouldSendStoreId: Boolean = false
    private var skipNextLoad: Boolean = false
    private var minOrderQuantity: Int = 0

    /**
     * After loadListed or onSortResultLoaded, index 0 holds the filter header, so view positions
     * match list indices. onPageLoaded appends pages after it without another header.
     */
    private lateinit var products: MutableList<ProductCellItem>

    override fun loadList(
        productListId: String,
        categoryName: String,
        onSaleDate: String,
        defaultFilters: Set<Map.Entry<String, String>>,
        hasSpecialBuyInfiniteList: Boolean
    ) {
        this.productListId = productListId
        this.onSaleDate = onSaleDate
        this.categoryName = categoryName

        categoryFilterName = k.n0(defaultFilters)
            .R { "${it.key}:${it.value}" }
            .h(com.annimon.stream.b.i(":"))
        // An empty default filter is left out, so no blank entry reaches the request filters.
        if (TextFormatUtils.hasText(categoryFilterName)) {
            selectedFilters.add(categoryFilterName)
        }

        isSpecialBuysPage = hasSpecialBuyInfiniteList
        products = ArrayList()
        onView { it.setPageState(BasePresenter.LoadingState.LOADING) }
        interactor.loadConfiguration({ loadConfigured(it) }, { })
        interactor.loadSettings({ onSettingsLoaded(it) }, { onSettingsError(categoryName) })
        // loadList asks for the first page itself, once the settings arrive. This flag makes the
        // next searchProduct call skip its updateListing request, so the listing is not fetched
        // twice. searchProduct clears the flag either way.
        skipNextLoad = true
    }

    override fun refreshListing() {
        if (selectedFilters.isNotEmpty()) {
            selectedFilters.clear()
            // The default category filter comes from loadList and is put back after clearing, so
            // it survives a refresh.
            if (TextFormatUtils.hasText(categoryFilterName)) {
                selectedFilters.add(categoryFilterName)
            }
        }

        if (rangeFacets.isNotEmpty()) {
            // Once rangeFacets is empty, applyRangeFacets returns the facets unchanged.
            rangeFacets.clear()
        }

        if (facetsList.isNotEmpty()) {
            facetsList.clear()
        }

        onView { it.setPageState(BasePresenter.LoadingState.LOADING) }
        loadPage(0, { loadListed(it, true) }, { onLoadError(it) })
    }

    override fun onLastItemVisible() {
        // The page index advances before the request. onPageError steps it back, so the next
        // scroll asks for the same page again. With totalPages 3, pages 0 to 2 load; the next
        // scroll reaches 3 and shows the list end; later scrolls do nothing.
        currentPage++
        if (currentPage < totalPages) {
            onView { it.hideLoading() }
            loadPage(currentPage, { onPageLoaded(it) }, { onPageError(it) })
        } else if (currentPage == totalPages) {
            val hasSpecialBuyAvailability = FacetUtils.hasSpecialBuyAvailability(products)
            val hasDropShipAvailability = FacetUtils.hasDropShipAvailability(products)
            onView { it.setListEnd(hasSpecialBuyAvailability, hasDropShipAvailability) }
        }
    }

    override fun showEnergyRatingSheet(position: Int) {
        if (products.isNotEmpty()) {
            val product = products[position]
            if (product.energyRatingSheetLink.length > 0) {
                onView { it.showEnergyRating(product.energyRatingSheetLink) }
            }
        }
    }

    override fun showEnergyLabelLink(position: Int) {
        if (products.isNotEmpty()) {
            val product = products[position]
            if (product.energyLabelImage.length > 0) {
                onView { it.showEnergyLabel(product.energyLabelImage) }
            }
        }
    }

    override fun searchProduct(searchText: String?) {
        searchTerm = searchText
        onView { it.setPageState(BasePresenter.LoadingState.LOADING) }
        val requestModel = ProductRequestViewModel(products, !isLoggedIn())
        if (!skipNextLoad) {
            interactor.updateListing(requestModel, { onListingUpdated(it) }, { showContent() })
        }
        skipNextLoad = false
    }

    override fun applyFilters() {
        onView { it.setPageState(BasePresenter.LoadingState.LOADING) }
        loadPage(0, { loadListed(it, true) }, { onLoadError(it) })
    }

    override fun loadFilteredList(facetViewModels: List<Facet>, ratingAllFilterText: String) {
        this.facetViewModels = facetViewModels
        this.ratingAllFilterText = ratingAllFilterText
        rangeFacets = k.n0(facetViewModels)
            .m { it is RangeFacet }
            .m { it.isSelected() }
            .R { it as RangeFacet }
            .toList()
        selectedFilters = k.n0(facetViewModels)
            .R { it.getName() }
            .m { it.isNotEmpty() }
            .toList()
        // The default category filter is added back after the user's filters are rebuilt, so it is
        // always part of the request.
        if (TextFormatUtils.hasText(categoryFilterName)) {
            selectedFilters.add(categoryFilterName)
        }
        onView { it.showPageState(BasePresenter.LoadingState.LOADING, false, 0) }
        // Filter changes reload page 0 without sending a listing-loaded tracking event.
        loadPage(0, { loadListed(it, false) }, { onLoadError(it) })
    }

    override fun resetCount(position: Int, onAdd: Boolean, selectedQuantity: Int) {
        scrollCount++
        val product = products[position]
        minOrderQuantity = product.minOrderQuantity
        // A pinned product already in the basket is treated as having a minimum of 1.
        if (product.isPinProductInBasket) minOrderQuantity = 1
        onView { it.updateItemRange(position, minOrderQuantity) }
        val compared = FacetUtils.compareWithDirection(product.quantity, minOrderQuantity, onAdd)
        // changeQuantity is skipped only when the quantity is zero, or when removing from a
        // quantity equal to a minimum above 1. With minimum 3 and quantity 3, a removal updates
        // the counter instead of calling changeQuantity.
        if (product.quantity != 0 && (onAdd || minOrderQuantity <= 1 || product.quantity != minOrderQuantity)) {
            changeQuantity(scrollCount, position, product.quantity, onAdd, selectedQuantity)
        } else {
            onView { it.updateCounter(position, compared, onAdd) }
        }
    }

    override fun openFilters() {
        if (CollectionUtils.isNotEmpty(facetViewModels)) {
            onView { it.openFilters(facetViewModels, productListId) }
        } else if (CollectionUtils.isNotEmpty(facetsList)) {
            onView { it.openFilters(facetsList, productListId) }
        }
    }

    override fun aisleChanged(newSelectedOption: MabeChoice) {
        // Choosing the current option again does not reload.
        if (newSelectedOption.getCode() == categoryId) return
        categoryId = newSelectedOption.getCode()
        onView { it.showPageState(BasePresenter.LoadingState.LOADING, false, 0) }
        loadPage(0, { onSortResultLoaded(it) }, { onLoadError(it) })
    }

    override fun setAisle(categoryTitle: String) {
        onView {
            // A "themes" title from the server is replaced by the category name passed to
            // loadList.
            if (categoryTitle.equals("themes", ignoreCase = true)) {
                it.showCategoryTitle(categoryName)
            } else {
                it.showCategoryTitle(categoryTitle)
            }
        }
    }

    override fun onProductClicked(position: Int, fromSearch: Boolean) {
        if (!isSpecialBuyFlag) {
            if (position < 0) return
            if (position >= products.size) return
        } else {
            // Position 0 is the filter header added in loadListed and onSortResultLoaded, so it is
            // refused while isSpecialBuyFlag is set.
            if (position < 0 || position == 0) return
            if (position > products.size) return
        }
        val code = products[position].code
        tracker.trackProductClick(code, position)
        openProductDetails(code, products[position])
    }

    fun openProductDetails(productCode: String, clickedItem: ProductCellItem) {
        val configurationModel = appConfiguration().getConfigurationModel()
        val screenConfiguration = appConfiguration().getScreenConfiguration(configurationModel, clickedItem)
        // This throws if the configuration has no screen setup for the item.
        openProductDetail(productCode, clickedItem, screenConfiguration!!, trackingPageName)
    }

    override fun toggleWishlistIcon(position: Int, isSaved: Boolean) {
        if (!isSpecialBuyFlag) {
            if (position < 0) return
            if (position >= products.size) return
        } else {
            if (position < 0 || position == 0) return
            if (position > products.size) return
        }
        if (isLoggedIn()) {
            toggleOnlineWishlist(position, isSaved)
        } else {
            // Guests use the offline wishlist. loadOfflineWishlist hides this overlay in both of
            // its callbacks.
            onView { it.showOverlay() }
            loadOfflineWishlist(position, isSaved)
        }
    }

    override fun removeFilter(position: Int, code: String, name: String) {
        if (CollectionUtils.isNotEmpty(facetViewModels)) {
            // The value is removed from every facet with a matching code. The view is updated even
            // when nothing matched.
            k.n0(facetViewModels).C { facet ->
                if (facet.getCode() == code) {
                    facet.removeValue(name)
                }
            }
        }
        onView { it.updateFilters(facetViewModels) }
    }

    override fun setCurrency(currencySymbol: String) {
        this.currencySymbol = currencySymbol
    }

    override fun minLimitCrossed(position: Int, selectedQuantity: Int, flag: Boolean) {
        // A crossed minimum is sent as a removal, while onQuantityChanged sends an add.
        updateCart(position, flag, selectedQuantity, false)
    }

    override fun onQuantityChanged(position: Int, flag: Boolean, selectedQuantity: Int) {
        updateCart(position, flag, selectedQuantity, true)
    }

    override fun resetFilters() {
        onView { it.resetFilterState() }
    }

    override fun sortFilterClicked() {
        onView { it.showSortOptions(mabeChoices) }
    }

    private fun updateCart(position: Int, skipStockUpdate: Boolean, selectedQuantity: Int, add: Boolean) {
        if (!isSpecialBuyFlag) {
            if (position < 0) return
            if (position >= products.size) return
        } else {
            if (position < 0 || position == 0) return
            if (position > products.size) return
        }

        val product = products[position]
        // This writes a field shared by all products, not a local. onCartSubmitted reads it later,
        // so it compares against the product of the most recent updateCart call.
        minOrderQuantity = product.minOrderQuantity

        if (product.isPinProductInBasket) {
            minOrderQuantity = 1
        }
        onView { it.updateItemRange(position, minOrderQuantity) }
        onView { it.showOverlay() }

        if (isOnline()) {
            interactor.submitCart(
                CartItemRequest(product.code, selectedQuantity, add),
                { onCartSubmitted(add, product, selectedQuantity, position, skipStockUpdate, it) },
                { onCartSubmitError(add, product, it) },
                { onCartComplete() }
            )
        } else {
            // Offline, no cart request is made, and the overlay is hidden here because
            // onCartComplete will not run.
            onView { it.showOfflineMessage() }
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
        // On success the server quantity replaces the local one, and stock is marked unavailable
        // until the checks below restore it.
        if (isCartUpdated(update, add)) {
            if (product.quantity >= minOrderQuantity) {
                product.quantity = update.getQuantity()
                product.setHasStock(false)
            }
            if (add) {
                // An add below the minimum is raised to the product's minimum order quantity.
                if (selectedQuantity < product.minOrderQuantity) {
                    onView { it.setQuantity(product.minOrderQuantity, index) }
                    product.setHasStock(true)
                } else {
                    onView { it.showMaxQuantityReached(index) }
                }
            }
        } else {
            updateCartError(index, product, update.getQuantity(), update.getReason(), tracker, shouldSendStoreId, storeId)
            if (!add) {
                k.p0(product).C { it.setHasStock(true) }
            }
        }

        // This signals the limit once the quantity reaches either the order maximum or the
        // available stock.
        if (add && (product.quantity >= product.maxOrderQuantity || product.quantity >= product.availableStock)) {
            onView { it.showMaxQuantityReached(index) }
        }

        if (!skipStockUpdate && product.isPinProductInBasket && product.quantity < product.availableStock) {
            product.setHasStock(true)
        }

        // Stock is shown again only while quantity and minimum both stay below the available
        // stock. With stock 5, quantity 3 and minimum 1, the product has stock.
        if (!skipStockUpdate && !product.isPinProductInBasket && product.availableStock > 0 &&
            product.quantity < product.availableStock && product.minOrderQuantity < product.availableStock
        ) {
            product.setHasStock(true)
        }
    }

    private fun onCartSubmitError(add: Boolean, product: ProductCellItem, error: Throwable) {
        handleError(error) { onView { it.showOfflineMessage() } }
        if (add) product.quantity = product.quantity
    }

    private fun onCartComplete() {
        onView { it.hideOverlay() }
    }

    private fun loadConfigured(model: AppConfigurationModel) {
        rateAppConfig = model.getRateAppConfiguration()
        rateAppCacheTime = interactor.getRateAppTimestamp()
        lastUpdateTime = interactor.getLastUpdateTimestamp()
        storeId = interactor.getStoreId()
        shouldSendStoreId = model.getTrackingConfiguration().isStoreIdTrackingEnabled()

        // For example, categoryName "Milk" gives "Product_Listing_Milk".
        val pageName = if (isSpecialBuysPage) {
            // The special-buys page name is built from productListId rather than the category
            // name.
            String.format("%s%s", "Special_Offers_", DateUtils.toTrackingName(productListId))
        } else {
            String.format("%s%s", "Product_Listing_", categoryName)
        }
        trackingPageName = pageName
        tracker.trackScreenView(
            pageName,
            if (shouldSendStoreId) storeId else "",
            if (isSpecialBuysPage) "" else "PLP",
            searchTerm
        )
    }

    private fun onSettingsLoaded(model: ProductSortConfigurationModel) {
        productSortDataModels = model.getSortOptions()
        // categoryId is sent as the sort code. The first configured sort option is used only when
        // none has been chosen yet.
        if (productSortDataModels.isNotEmpty() && categoryId == null) {
            categoryId = productSortDataModels[0].getSortCode()
        }
        loadPage(0, { catalogProductViewModel ->
            onView { it.setToolbarTitle(categoryName, false) }
            loadListed(catalogProductViewModel, true)
        }, { onLoadError(it) })
    }

    private fun onSettingsError(categoryName: String) {
        // Without sort settings productSortDataModels stays empty, so updateSortOptions never
        // replaces mabeChoices.
        loadPage(0, { catalogProductViewModel ->
            onView { it.setToolbarTitle(categoryName, false) }
            loadListed(catalogProductViewModel, true)
            if (TextFormatUtils.hasText(catalogProductViewModel.getCategoryTitle())) {
                setAisle(catalogProductViewModel.getCategoryTitle())
            } else {
                onView { it.showCategoryTitle(categoryName) }
            }
        }, { onLoadError(it) })
    }

    // Shows the special buys header when the configuration enables it for this page
    private fun loadSpecialBuysHeader(model: AppConfigurationModel) {
        if (model.isSpecialBuysEnabled() && isSpecialBuysPage) {
            interactor.loadSpecialBuysInfo(
                { onSpecialBuysLoaded(model, it) },
                { throwable ->
                    if (CollectionUtils.isNotEmpty(products)) {
                        showContent()
                    }
                    timber.log.a.c(throwable.message)
                },
                { map -> specialBuysMapper.map(map) }
            )
        } else {
            if (CollectionUtils.isNotEmpty(products)) {
                showContent()
            }
        }
    }

    private fun onSpecialBuysLoaded(model: AppConfigurationModel, specialBuy: SpecialBuy?) {
        specialBuyId = specialBuy?.getTitle() ?: ""
        specialBuyText = specialBuy?.getSubtitle() ?: ""
        isSpecialBuyFlag = isSpecialBuysPage && model.isSpecialBuysEnabled()
        onView {
            it.showSpecialBuysHeader(
                isSpecialBuyFlag,
                specialBuy?.getBannerText() ?: "",
                specialBuyId,
                specialBuyText,
                specialBuy?.getDescription() ?: ""
            )
        }
        if (CollectionUtils.isNotEmpty(products)) {
            showContent()
        }
    }

    private fun loadListed(model: ProductListViewModel, shouldTrack: Boolean) {
        totalPages = model.getPagination()?.getTotalPages() ?: 0
        totalItems = model.getPagination()?.getTotalResults() ?: 0
        updateSortOptions(model.getSortOptions())
        // While filters are selected, the facets the user chose stay in facetViewModels and the
        // response goes to facetsList. Otherwise the response replaces facetViewModels.
        if (selectedFilters.isNotEmpty()) {
            facetsList = applyRangeFacets(model.getFacets())
        } else {
            if (CollectionUtils.isNotEmpty(facetsList)) {
                facetsList.clear()
            }
            facetViewModels = applyRangeFacets(model.getFacets())
        }
        // categoryId is taken from the model's sort options after every listing load, replacing
        // the code set by aisleChanged or onSettingsLoaded.
        categoryId = k.n0(model.getSortOptions())
            .m { it.isSelected() }
            .v()
            .i { it.getCode() }
            .n { "" }
        products.clear()
        if (TextFormatUtils.hasText(model.getCategoryTitle())) {
            setAisle(model.getCategoryTitle())
        } else {
            onView { it.showCategoryTitle(categoryName) }
        }

        if (CollectionUtils.isNotEmpty(facetViewModels)) {
            // The count prefers facetViewModels. Otherwise it uses selectedFilters, which also
            // counts the default category filter.
            view?.setAppliedFilterCount(facetViewModels.size)
        } else if (selectedFilters.isNotEmpty()) {
            view?.setAppliedFilterCount(selectedFilters.size)
        }

        if (CollectionUtils.isNotEmpty(model.getProducts())) {
            val list = ArrayList(model.getProducts())
            list.add(0, ProductCellItem.getFilterHeaderInstance())
            products = list
            val filterCount = k.n0(facetsList)
                .R { it.getSelectedCount() }
                .h(com.annimon.stream.b.l<Int> { it })
            onView {
                it.showProducts(products)
                it.setFilterCount(filterCount)
                it.setResultCount(model.getPagination()?.getTotalResults() ?: 0)
            }
            if (selectedFilters.isNotEmpty()) {
                onView {
                    facetItems = buildFacetItems(facetsList)
                    it.setFacetItems(facetItems)
                }
            } else {
                onView {
                    if (facetItems.isNotEmpty()) {
                        facetItems.clear()
                    }
                }
            }
            if (shouldTrack) {
                tracker.trackListingLoaded(model.getListingName(), model.getPagination()?.getTotalResults() ?: 0)
            }
            // On special-buys pages the content state is left for loadSpecialBuysHeader or
            // onSpecialBuysLoaded to set, once the header request has finished.
            if (!isSpecialBuysPage) {
                showContent()
            }
        } else {
            val filterCount = k.n0(facetsList)
                .R { it.getSelectedCount() }
                .h(com.annimon.stream.b.l<Int> { it })
            onView { it.setFilterCount(filterCount) }
            onView { it.setResultCount(model.getPagination()?.getTotalResults() ?: 0) }
            onViewIf(selectedFilters.isNotEmpty()) {
                facetItems = buildFacetItems(facetsList)
                it.setFacetItems(facetItems)
            }
            onView { it.setFilterBadgeVisible(CollectionUtils.isNotEmpty(facetViewModels) || selectedFilters.isNotEmpty()) }
            // Empty results still pass the facet item count, so the empty state can show the
            // applied facets.
            onView { it.showPageState(BasePresenter.LoadingState.CONTENT, false, facetItems.size) }
            // On an empty result the toolbar shows productListId in place of the category name.
            onView { it.setToolbarTitle(productListId, false) }
            if (shouldTrack) {
                tracker.trackEmptyListing(model.getListingName())
            }
        }
    }

    private fun onSortResultLoaded(model: ProductListViewModel) {
        updateSortOptions(model.getSortOptions())
        val list = ArrayList(model.getProducts())
        list.add(0, ProductCellItem.getFilterHeaderInstance())
        products = list
        onView {
            it.showProducts(products)
            it.setListEnd(false, false)
        }
        // A size of 1 means only the filter header is present, so the page counts as empty.
        if (CollectionUtils.isEmpty(products) || products.size == 1) {
            onView { it.showPageState(BasePresenter.LoadingState.CONTENT, false, facetItems.size) }
        } else if (!isSpecialBuysPage) {
            showContent()
        }
        if (TextFormatUtils.hasText(model.getCategoryTitle())) {
            setAisle(model.getCategoryTitle())
        }
    }

    private fun onListingUpdated(productModel: ProductRequestViewModel) {
        // The request's products replace the list as they are, and no filter header is inserted
        // here.
        products = productModel.getProducts().toMutableList()
        onView {
            it.showProducts(products)
            it.setResultCount(totalItems)
        }
        showContent()
    }

    private fun onPageLoaded(model: ProductListViewModel) {
        products.addAll(model.getProducts())
        onView {
            it.appendProducts(model.getProducts())
            it.hideLoadMore()
            it.setListEnd(false, false)
        }
    }

    private fun onPageError(error: Throwable) {
        currentPage--
        onLoadError(error)
    }

    private fun loadPage(
        page: Int,
        onSuccess: Consumer<ProductListViewModel>,
        onError: Consumer<Throwable>
    ) {
        val filters = k.n0(selectedFilters).h(com.annimon.stream.b.i(":")) as String
        val request = OnSaleProductsRequest(productListId, validOnSaleDate(onSaleDate), categoryId ?: "", filters, page)
        request.setGuest(!isLoggedIn())
        interactor.loadProducts(request, { model ->
            currentPage = page
            // The configuration is refreshed on every page load, so the special-buys header path
            // runs again each time.
            interactor.refreshConfiguration({ loadSpecialBuysHeader(it) }, {
                if (CollectionUtils.isNotEmpty(products)) {
                    showContent()
                }
            })
            onView { it.setFilterEnabled(true) }
            onSuccess.accept(model)
        }, onError)
    }

    private fun onLoadError(error: Throwable) {
        handleError(error) {
            onView {
                // Offline past the first page, only the load-more error is shown, and the rest of
                // the page state is left as it is.
                if (currentPage != 0 && !isOnline()) {
                    it.showLoadMoreError(true)
                    return@onView
                }
                if (isOnline()) {
                    it.setPageState(BasePresenter.LoadingState.EMPTY)
                }
                it.setFilterEnabled(false)
                it.showCategoryTitle(categoryName)
                if (CollectionUtils.isNotEmpty(facetsList)) {
                    val filterCount = k.n0(facetsList)
                        .R { facet -> facet.getSelectedCount() }
                        .h(com.annimon.stream.b.l<Int> { count -> count })
                    it.setFilterCount(filterCount)
                }
                if (isConnectionError) {
                    it.showErrorScreen(null, null)
                } else {
                    it.showDefaultError()
                }
            }
        }
    }

    private fun showContent() {
        onView { it.setPageState(BasePresenter.LoadingState.CONTENT) }
    }

    private fun attemptToShowRateApp() {
        // The last update time is read again just before asking whether to show the dialog.
        lastUpdateTime = interactor.getLastUpdateTimestamp()
        val result = rateAppUtil.attemptToDisplayRateApp(
            rateAppConfig,
            lastUpdateTime,
            rateAppCacheTime,
            RateAppTrigger.Source.PRODUCT_FAV
        )
        when (result) {
            RateAppTrigger.Result.DISPLAY_RATE_APP_DIALOG -> {
                onView { it.showRateAppDialog() }
                // The shown dialog is recorded only when it was actually displayed.
                interactor.onRateAppShown()
            }
            else -> Unit
        }
    }

    private fun buildFacetItems(list: List<Facet>): MutableList<FacetItem> {
        // This refills the shared facetItems list and returns that same list. Currency is set on
        // each facet's values before they are added.
        if (facetItems.isNotEmpty()) {
            facetItems.clear()
        }
        if (CollectionUtils.isNotEmpty(list)) {
            k.n0(list).F { _, facet ->
                applyCurrency(facet.getValues(), currencySymbol)
                facetItems.addAll(facet.getValues())
            }
        }
        return facetItems
    }

    // Copies the state of the selected range facets onto the matching facets of the list
    private fun applyRangeFacets(list: MutableList<Facet>): MutableList<Facet> {
        // The facets are changed in place, and the same list is returned.
        if (rangeFacets.isEmpty()) {
            return list
        }
        k.n0(list)
            .m { it is RangeFacet }
            .C { facet ->
                k.n0(rangeFacets)
                    .m { it.getCode() == facet.getCode() }
                    .v()
                    .b { range -> facet.setSelected(range.isSelected()) }
            }
        return list
    }

    // Keeps only the sort options that are part of the sort configuration
    private fun updateSortOptions(list: List<MabeChoice>) {
        // The result follows the order of the sort configuration, not the listing. With config
        // [price, name] and listing [name, relevance, price], the result is [price, name]. If
        // nothing matches, mabeChoices keeps its previous value.
        if (list.isNotEmpty() && productSortDataModels.isNotEmpty()) {
            val sortOptions = ArrayList<MabeChoice>()
            val matching = k.n0(productSortDataModels)
                .m { model -> list.any { it.getCode() == model.getSortCode() } }
                .toList()
            if (matching.size > 0) {
                k.n0(matching).C { model ->
                    list.firstOrNull { it.getCode() == model.getSortCode() }?.let { sortOptions.add(it) }
                }
                mabeChoices = sortOptions
            }
        }
    }

    private fun applyCurrency(list: List<FacetItem>, currency: String) {
        k.n0(list).C { it.setCurrencySymbol(currency) }
    }

    private fun loadOfflineWishlist(position: Int, saved: Boolean) {
        interactor.loadMyLists(false, { wishlist ->
            val wishlistOfflineModel = MyListManager()
            wishlistOfflineModel.setItems(wishlist)
            val size = wishlistOfflineModel.getItems().size
            if (saved) {
                // Room is checked for one more item. Without room, the online wishlist is used,
                // which requires authentication.
                interactor.checkListCapacity(1, { value ->
                    if (value.canAdd()) {
                        wishlistOfflineModel.addItem(products[position])
                        saveOfflineWishlist(position, true, value.getItemCount(), value.getMaxItems(), wishlistOfflineModel)
                    } else {
                        toggleOnlineWishlist(position, true)
                    }
                }, { timber.log.a.d(it) })
            } else {
                wishlistOfflineModel.removeItem(products[position].code)
                saveOfflineWishlist(position, false, size, 0, wishlistOfflineModel)
            }
            // The overlay is hidden as soon as the lists load, before the capacity check answers.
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
        // The saved flag is set before the save finishes. Tracking and the saved-products notice
        // happen only after a successful save.
        products[position].isSaved = saved
        if (saved) {
            if (itemCount <= maxItems) {
                onView { it.showListLimitReached(position, maxItems, itemCount) }
            }
            attemptToShowRateApp()
        }
        interactor.saveOfflineList(wishlistOfflineModel, {
            tracker.trackSaveToList(products[position].code, saved, if (shouldSendStoreId) storeId else "")
            if (saved) {
                interactor.onProductsSaved(listOf(products[position].code))
            }
        }, { })
    }

    private fun toggleOnlineWishlist(position: Int, saved: Boolean) {
        executeAuthenticated {
            onView { it.showOverlay() }
            interactor.updateWishlist(
                products[position].code,
                products[position].contentType,
                saved,
                products[position],
                { onWishlistUpdated(position, saved) },
                { onError(it) },
                { onView { it.onWishlistUpdateFinished() } }
            )
        }
    }

    private fun onWishlistUpdated(position: Int, saved: Boolean) {
        products[position].isSaved = saved
        if (products[position].isSaved) {
            onView { it.onProductSaved(position) }
            attemptToShowRateApp()
            interactor.onProductsSaved(listOf(products[position].code))
        }
        // Tracking runs for both saving and removal.
        tracker.trackSaveToList(products[position].code, saved, if (shouldSendStoreId) storeId else "")
    }

    private fun validOnSaleDate(date: String?): String {
        // This accepts a two- or four-digit year followed by a one- or two-digit month and day,
        // separated by hyphens. Null or anything else becomes an empty string.
        return if (date == null || !Regex("^(?:[0-9]{2})?[0-9]{2}-[0-3]?[0-9]-[0-3]?[0-9]$").matches(date)) "" else date
    }

    companion object
}
