package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishlistOfflineModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountMenuItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.account.AuthAccountMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product.ProductViewModelMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger

import javax.inject.Inject
import timber.log.Timber
import kotlin.math.abs

class BasketPresenter @Inject constructor(
    view: BasketView,
    interactor: CartInteractor,
    private val basketTracker: BasketTracker,
    private val basketViewMapper: BasketViewMapper,
    private val authTokensViewMapper: AuthAccountMapper,
    private val rateAppUtil: RateAppTrigger,
    private val productListItemViewMapper: ProductViewModelMapper,
) :
    BasePresenter<BasketView, CartInteractor>(view, interactor) {

    /**
     * Shared by updateVariantQuantity, onQuantityChanged and updateCartItem. It always holds the
     * last variant index that was set.
     */
    private var variantIndex: Int = 0
    private var basketIndex: Int = 0
    /**
     * Incremented on every quantity change and passed to updateQuantityDelayed with that change.
     */
    private var changeCount = 0
    private lateinit var basketModel: BasketViewModel
    private var basketLoaded: Boolean = false
    /**
     * Set from the basket before a change and reset to -1 once the reloaded basket has been
     * checked.
     */
    private var previousQuantity = 0
    /**
     * While this is non-null, the next onBasketLoaded runs checkSelectedProduct, which clears it
     * again.
     */
    private var selectedProductCode: String? = null
    private var configuration: RateAppEntity? = null
    private var rateAppLaunchCount: Long? = null
    private var rateAppLastTime: Long? = null
    private var shouldSendEmail = false
    private var userEmail = ""
    /**
     * getVariantsTotalQuantity keeps the last variant list seen. An index pointing at a plain
     * product therefore sums the previous variants.
     */
    private var currentVariants: List<BasketProductViewModel> = ArrayList()

    /**
     * Stock states that hide checkout when held by an item eligible for data privacy terms.
     */
    private val unavailableStockTypes = listOf(
        StockStatus.REDUCED_AVAILABILITY,
        StockStatus.SOLD_OUT,
        StockStatus.NO_LONGER_AVAILABLE
    )

    private fun bindEvents() {
        withView { it.updateBasketTitle() }
        interactor.getAuthTokens(
            ::onAuthTokenLoaded,
            { handleBasketError(it) },
            authTokensViewMapper::transform,
            { /* Nothing to do here */ }
        )
    }

    private fun onAuthTokenLoaded(authViewModel: AccountMenuItem) {
        // A missing or blank handshake sends the user to sign in, and the cart is not loaded.
        if (authViewModel.mobileHandshake.isNullOrBlank()) {
            withView { it.showSignIn() }
        } else {
            runDelayed { loadCartItems(this) }
        }
    }

    /**
     * Loads the cart even if fetching the auth tokens failed.
     */
    private fun handleBasketError(e: Throwable) {
        // Fetching the tokens failed, but the cart is still loaded.
        Timber.e(e.message)
        loadCartItems(this)
    }

    private fun loadCartItems(basketPresenter: BasketPresenter) {
        // The cart is requested in offline mode whenever there is no connection.
        basketPresenter.interactor.getCart(
            !basketPresenter.isConnected(),
            { cartModel: CartSummary -> basketPresenter.basketViewMapper.transform(cartModel) },
            { basketViewModel: BasketViewModel ->
                basketPresenter.onBasketLoaded(basketViewModel, true)
                // Runs after onBasketLoaded, which has just assigned basketModel.
                basketPresenter.validateBasketForCheckout()
            },
            { throwable: Throwable ->
                basketPresenter.withView { it.hideLoading() }
                basketPresenter.handleError(throwable) { basketPresenter.onBasketLoadFailed() }
            }
        )
    }

    fun onRefreshRequested() {
        withView { it.showRefreshLoading() }
        loadBasket()
    }

    private fun reloadCart() {
        interactor.getCart(
            !isConnected(),
            { cartModel: CartSummary -> basketViewMapper.transform(cartModel) },
            { basketViewModel: BasketViewModel -> onBasketLoaded(basketViewModel, false) },
            { throwable: Throwable ->
                handleError(throwable) { onBasketLoadFailed() }
            }
        )
    }

    /**
     * Cleared so the next onResume reloads instead of only redrawing.
     */
    private fun onBasketLoadFailed() {
        basketLoaded = false
        withView { it.showErrorView() }
    }

    /**
     * The basket is reloaded whether or not the dialog was shown.
     */
    fun onRateAppResult(shown: Boolean) {
        if (shown) {
            tryShowRateApp()
        }
        loadBasket()
    }

    fun onPageVisible() {
        if (interactor.isCheckoutEnabled() && interactor.isUserLoggedIn()) {
            withView { it.showUserLoggedIn() }
        }
    }

    /**
     * A basket loaded once is only redrawn. Otherwise it is fetched again.
     */
    fun onResume() {
        if (basketLoaded) {
            withView { it.refreshBasketView() }
        } else {
            withView { it.setLoadingState(BasePresenter.LoadingState.LOADING) }
            reloadCart()
        }
    }

    /**
     * The configuration request runs on its own. Page and basket views are tracked on every load,
     * including refreshes.
     */
    fun loadBasket() {
        interactor.getConfiguration(
            { onConfigurationLoaded(it) },
            { Timber.e(it) }
        )

        basketTracker.trackPageView()
        basketTracker.trackBasketView()
        withView { it.setLoadingState(BasePresenter.LoadingState.LOADING) }
        reloadCart()
    }

    fun updateQuantity(index: Int, quantity: Int, shouldAddVariantProductToCart: Boolean) {
        updateCartItem(
            index,
            shouldAddVariantProductToCart, quantity,
            isVariantProduct = false,
            shouldUpdateQuantityWithVariantsSum = false
        )
    }

    fun onGuestEmailEntered(guestEmail: String) {
        withView { it.navigateToCheckout(guestEmail) }
    }

    /**
     * Offline, the change is stored in the local My List.
     */
    fun onMyListClicked(index: Int, subIndex: Int, shouldAddVariantProductToCart: Boolean) {
        if (isConnected()) {
            updateMyList(index, subIndex, shouldAddVariantProductToCart)
        } else {
            withView { it.updateBasketTitle() }
            updateOfflineMyList(index, subIndex, shouldAddVariantProductToCart)
        }
    }

    fun updateVariantQuantity(
        index: Int,
        variantIndex: Int,
        shouldAddVariantProductToCart: Boolean,
        quantity: Int,
        shouldUpdateQuantityWithVariantsSum: Boolean
    ) {
        // Stored before updateCartItem because that method reads the field, not a parameter, to
        // pick the variant.
        this.variantIndex = variantIndex
        updateCartItem(
            index,
            shouldAddVariantProductToCart, quantity,
            true, shouldUpdateQuantityWithVariantsSum
        )
    }

    fun onEnergyLabelClicked(index: Int, subIndex: Int) {
        if (CollectionUtils.isNotEmpty(basketModel.items)) {
            val basketElement = basketModel.items[index] as BasketProductViewModel
            val product =
                if (basketElement is VariantBasketProductViewModel) basketElement.variants[subIndex] else basketElement
            if (TextFormatUtils.isNotEmpty(product.energyLabelImage)) {
                withView { it.showEnergyLabel(product.energyLabelImage) }
            }
        }
    }

    fun onProductClicked(index: Int, subIndex: Int) {
        // Negative indices and an empty basket are ignored.
        if (basketModel.items.size > 0 && index > -1) {
            val basketElement = basketModel.items[index] as BasketProductViewModel
            val product =
                if (basketElement is VariantBasketProductViewModel) basketElement.variants[subIndex] else basketElement
            withView { view ->
                ValueUtils.coalesce(product.baseProductCode, product.code)?.let { view.openProductDetails(it) }
            }
        }
    }

    /**
     * For a product with variants, quantity is used as the index of the variant to remove.
     */
    fun onProductSwiped(index: Int, quantity: Int) {
        withView { it.updateBasketTitle() }
        val basketProduct = basketModel.items[index] as BasketProductViewModel
        val cartProduct =
            if (basketProduct is VariantBasketProductViewModel) basketProduct.variants[quantity] else basketProduct
        // Runs before the removal so the current quantity is captured. reloadCart then leads to
        // checkSelectedProduct comparing it with the reloaded basket.
        handleRemovedDataPrivacyProduct(cartProduct, basketModel)
        interactor.removeCartEntry(
            cartProduct.code,
            getServiceCodes(cartProduct.services),
            { reloadCart() },
            { throwable ->
                handleError(throwable) {
                    withView { view ->
                        view.hideLoading()
                        view.showGenericError()
                    }
                }
            },
            cartProduct.isEligibleForDataPrivacyTerms,
            ValueUtils.coalesce(cartProduct.entryNumber, "")
        )

        val productName = ValueUtils.coalesce(cartProduct.baseProductCode, cartProduct.code)
        val groupId = cartProduct.priceValue
        // Null when the product code equals its base product code.
        val variantId = cartProduct.code.takeIf { it != cartProduct.baseProductCode }
        val selectedVariants =
            cartProduct.services.map { it.code }
        basketTracker.trackSwipeRemove(
            productName,
            groupId,
            variantId,
            selectedVariants,
            "swipe",
            cartProduct.quantity
        )
    }

    fun showQuantityWarning(
        basketElementIndex: Int,
        index: Int,
        quantity: Int,
        isQuantityIncreased: Boolean,
        product: BasketProductViewModel,
        stockType: StockStatus,
        wasEnergyLabelPreviouslyShown: Boolean
    ) {
        // Only an increase shows a message. Any other call changes nothing.
        when {
            isQuantityIncreased -> {
                val element = basketModel.items[basketElementIndex]
                when {
                    element is VariantBasketProductViewModel -> {
                        product.totalVariantQuantity = getVariantsTotalQuantity(basketElementIndex)
                        if (quantity <= product.minOrderQuantity && !wasEnergyLabelPreviouslyShown) {
                            withView { it.showVariantMinQuantityWarning(basketElementIndex, index) }
                            product.stockType = stockType
                        }
                    }

                    // For a product without a quantity limit, a quantity at or below the minimum
                    // shows the minimum warning and anything higher shows the maximum. In both
                    // cases the previous stockType is restored.
                    !product.isQuantityLimited -> {
                        if (quantity <= product.minOrderQuantity) {
                            withView { it.showMinQuantityWarning(basketElementIndex) }
                            product.stockType = stockType
                        } else {
                            withView { it.showMaxQuantityReached(basketElementIndex) }
                            product.stockType = stockType
                        }
                    }

                    // A limited product only gets the minimum warning, and only when
                    // wasEnergyLabelPreviouslyShown is false.
                    quantity <= product.minOrderQuantity && !wasEnergyLabelPreviouslyShown -> {
                        withView { it.showMinQuantityWarning(basketElementIndex) }
                        product.stockType = stockType
                    }
                }
            }
        }
    }

    /**
     * No matching item means the product was removed. Exactly one match above prevQuantity means
     * its quantity grew. Any other case shows nothing.
     */
    fun checkDataPrivacyProducts(basketList: List<BasketProductModel>, prevQuantity: Int) {
        if (basketList.isEmpty()) {
            withView { it.showDataPrivacyProductRemoved() }
        } else if (basketList.size == 1 && basketList[0].quantity > prevQuantity) {
            withView { it.showDataPrivacyQuantityIncreased() }
        }
    }

    fun handleDataPrivacyProduct(
        isQuantityIncreased: Boolean,
        product: BasketProductViewModel,
        basketModel: BasketViewModel
    ) {
        // Product eligible for data privacy terms
        if (product.isEligibleForDataPrivacyTerms && !isQuantityIncreased) {
            // Takes the quantity of the first basket item with the same code that is not itself
            // eligible. If none matches, previousQuantity keeps its old value.
            selectedProductCode = product.code
            storePreviousQuantity(basketModel.items.filter {
                it.code.equals(selectedProductCode, ignoreCase = false) && !it.isEligibleForDataPrivacyTerms
            })
            // Keeps only digits, dots and commas. For example, "€ 1.299,00" becomes "1.299,00".
            val value = Regex("[^0123456789.,]")
                .replace(product.formattedPrice, "")
            basketTracker.trackDataPrivacyProduct(value)
        }
    }

    private fun handleRemovedDataPrivacyProduct(
        product: BasketProductViewModel,
        basketModel: BasketViewModel
    ) {
        if (product.isEligibleForDataPrivacyTerms) {
            selectedProductCode = product.code
            storePreviousQuantity(basketModel.items.filter {
                it.code.equals(selectedProductCode, ignoreCase = false) && !it.isEligibleForDataPrivacyTerms
            })
            val value = Regex("[^0123456789.,]")
                .replace(product.formattedPrice, "")
            basketTracker.trackDataPrivacyProduct(value)
        }
    }

    /**
     * An empty list leaves previousQuantity unchanged.
     */
    fun storePreviousQuantity(basketList: List<BasketProductModel>) {
        if (basketList.isNotEmpty()) {
            previousQuantity = basketList[0].quantity
        }
    }

    fun checkSelectedProduct(basketModel: BasketViewModel) {
        checkDataPrivacyProducts(
            basketModel.items.filter {
                it.code.equals(selectedProductCode, ignoreCase = false)
            },
            previousQuantity
        )
        // Cleared so the comparison runs once per change.
        this.previousQuantity = -1
        this.selectedProductCode = null
    }

    fun trackQuantityChange(
        isQuantityIncreased: Boolean,
        product: BasketProductViewModel,
        basketElementIndex: Int
    ) {
        when {
            isQuantityIncreased -> {
                val productName = ValueUtils.coalesce(product.baseProductCode, product.code)
                val groupId = product.priceValue
                val variantId = product.code.takeIf { it != product.baseProductCode }
                val selectedVariants = product.services.map {
                    it.code
                }
                basketTracker.trackAddToCart(productName, groupId, variantId, selectedVariants)
            }

            else -> {
                val productName = ValueUtils.coalesce(product.baseProductCode, product.code)
                val groupId = product.priceValue
                val variantId = product.code.takeIf { it != product.baseProductCode }
                val selectedVariants = product.services.map {
                    it.code
                }
                basketTracker.trackRemoveFromCart(
                    productName,
                    groupId,
                    variantId,
                    selectedVariants,
                    abs(basketElementIndex),
                    product.quantity
                )
            }
        }
        reloadCart()
    }

    /**
     * A negative index is ignored.
     */
    fun onQuantityChanged(
        index: Int,
        subIndex: Int,
        isOutOfQuantity: Boolean,
        quantity: Int
    ) {
        when {
            index >= 0 -> {
                changeCount++
                basketIndex = index
                variantIndex = subIndex
                val basketProduct = basketModel.items[index] as BasketProductViewModel
                val currentProduct =
                    if (basketProduct is VariantBasketProductViewModel) basketProduct.variants[subIndex] else basketProduct
                handleDataPrivacyProduct(isOutOfQuantity, currentProduct, basketModel)
                val outOfQty = FacetUtils.calculateQuantity(
                    currentProduct.quantity,
                    currentProduct.minOrderQuantity,
                    isOutOfQuantity
                )

                // When isOutOfQuantity is false and the product sits exactly at a minimum order
                // quantity above 1, a confirmation dialog replaces the update. For example, with a
                // minimum of 3 and a quantity of 3 the dialog is shown, while with a minimum of 1
                // the update goes ahead.
                when {
                    !isOutOfQuantity &&
                            currentProduct.quantity == currentProduct.minOrderQuantity &&
                            currentProduct.minOrderQuantity > 1 -> {
                        withView { it.showRemoveMinQuantityDialog(index, outOfQty, isOutOfQuantity) }
                    }

                    else -> updateQuantityDelayed(
                        changeCount,
                        index,
                        currentProduct.quantity,
                        isOutOfQuantity,
                        quantity
                    )
                }
            }
        }
    }

    private fun updateMyListState(
        index: Int,
        subIndex: Int,
        isChecked: Boolean
    ) {
        // A subIndex of -1 marks a plain item. Every item sharing its base product code gets the
        // new My List flag.
        when (subIndex) {
            -1 -> {
                basketModel.items.forEachIndexed { i, basketProductViewModel ->
                    if (basketProductViewModel.baseProductCode != null) {
                        if (basketProductViewModel.baseProductCode == basketModel.items[index].baseProductCode) {
                            basketModel.items[i].isInMyList = isChecked
                        }
                    }
                }
            }

            else -> {
                // For a variant, each sibling with the same base product code is flagged and
                // redrawn, and the parent item takes the flag as well.
                basketModel.items[index].variants.forEachIndexed { i, basketProductViewModel ->
                    if (basketProductViewModel.baseProductCode != null) {
                        if (basketProductViewModel.baseProductCode ==
                            basketModel.items[index].variants[subIndex].baseProductCode
                        ) {
                            basketProductViewModel.isInMyList = isChecked
                            withView {
                                it.updateVariantItem(index, i, basketModel.items[index] as BasketProductViewModel)
                            }
                        }
                    }
                    basketModel.items[index].isInMyList = isChecked
                }
            }
        }
    }

    private fun updateCartItem(
        index: Int,
        shouldAddVariantProductToCart: Boolean,
        quantity: Int,
        isVariantProduct: Boolean,
        shouldUpdateQuantityWithVariantsSum: Boolean
    ) {
        withView { it.updateBasketTitle() }
        basketIndex = index
        // For a product with variants, the variant comes from the variantIndex field.
        // updateQuantity does not reset that field, so the last stored index is used.
        val product = when (val basketProduct = basketModel.items[index] as BasketProductViewModel) {
            is VariantBasketProductViewModel -> basketProduct.variants[variantIndex]
            else -> basketProduct
        }
        handleDataPrivacyProduct(shouldAddVariantProductToCart, product, basketModel)
        // Without a network nothing is sent. Only the error is shown.
        if (isNetworkAvailable()) {
            interactor.updateCartEntry(
                CartItemRequest(
                    product.code,
                    quantity,
                    getServiceCodes(product.services),
                    product.isEligibleForDataPrivacyTerms,
                    product.entryNumber,
                    isVariantProduct
                ),
                { updateCartModel ->
                    if (isQuantityAdjusted(updateCartModel, isVariantProduct)) {
                        val stockType = product.stockType
                        product.stockType = StockStatus.SOLD_OUT
                        product.quantity = updateCartModel.quantity
                        withView { it.hideLoading() }
                        showQuantityWarning(
                            index,
                            variantIndex,
                            quantity,
                            isVariantProduct,
                            product,
                            stockType,
                            shouldUpdateQuantityWithVariantsSum
                        )
                    } else {
                        runIfConnected(
                            {
                                trackQuantityChange(shouldAddVariantProductToCart, product, quantity)
                                if (basketModel.items.size > 0) {
                                    if (basketModel.items[index] is VariantBasketProductViewModel) {
                                        if (product.isQuantityLimited) {
                                            // A server quantity below the minimum order quantity
                                            // is not applied to the variant.
                                            if (updateCartModel.quantity >= product.minOrderQuantity) {
                                                product.quantity = updateCartModel.quantity
                                            }
                                            product.totalVariantQuantity = getVariantsTotalQuantity(index)
                                            // Increasing is disabled once the variants together
                                            // reach maxVariantQuantity, for example 5 of 5.
                                            if (product.totalVariantQuantity == product.maxVariantQuantity) {
                                                withView { it.setIncreaseQuantityEnabled(index, variantIndex, false) }
                                            }
                                        }
                                    } else if (product.isQuantityLimited &&
                                        updateCartModel.quantity >= product.maxVariantQuantity
                                    ) {
                                        withView { it.showMaxQuantityReached(index) }
                                    } else if (updateCartModel.quantity >= product.maxOrderQuantity) {
                                        withView { it.showMaxQuantityReached(index) }
                                    }
                                }
                            },
                            {
                                withView { view ->
                                    view.hideLoading()
                                    view.showGenericError()
                                }
                            }
                        )
                    }
                },
                { throwable ->
                    handleError(throwable) {
                        withView { view ->
                            view.hideLoading()
                            view.showGenericError()
                        }
                    }
                }
            )
        } else {
            withView { view ->
                view.showGenericError()
                view.hideLoading()
            }
            product.quantity = product.quantity
        }
    }

    /**
     * Sums the quantities of the variants at index. For example, variants with 2, 1 and 0 give 3.
     */
    fun getVariantsTotalQuantity(index: Int): Int {
        val basketElement = basketModel.items[index] as BasketProductViewModel
        if (basketElement is VariantBasketProductViewModel) {
            currentVariants = basketElement.variants
        }

        return currentVariants.sumOf { it.quantity }
    }

    /**
     * selectedItem and firstItem both pick the first item eligible for data privacy terms. The
     * info about the minimum order quantity needs no eligible item and a non-eligible item that is
     * NO_LONGER_AVAILABLE.
     */
    private fun updateMinOrderQuantityWarnings(items: List<BasketProductModel>) {
        val selectedItem = items.firstOrNull {
            it is BasketProductViewModel && it.isEligibleForDataPrivacyTerms
        } as BasketProductViewModel?
        val firstItem = items.firstOrNull {
            it.isEligibleForDataPrivacyTerms
        } as BasketProductViewModel?
        val lastUnavailableItem = items.firstOrNull {
            it.stockType == StockStatus.NO_LONGER_AVAILABLE
        } as BasketProductViewModel?

        withView { it.resetMinOrderQuantityMessages() }

        withViewIfElse(
            (selectedItem == null || firstItem == null) && lastUnavailableItem != null &&
                    !lastUnavailableItem.isEligibleForDataPrivacyTerms,
            { view -> lastUnavailableItem?.let { view.showMinOrderQuantityInfo(it.minOrderQuantity) } },
            { it.hideMinOrderQuantityInfo() }
        )
        withViewIfElse(
            firstItem != null,
            { view -> firstItem?.let { view.showMinOrderQuantityWarning(it.minOrderQuantity) } },
            { it.hideMinOrderQuantityWarning() }
        )
        withViewIfElse(
            selectedItem != null,
            { view -> selectedItem?.let { view.showMinOrderQuantityError(it.minOrderQuantity) } },
            { it.hideMinOrderQuantityError() }
        )
    }

    private fun onBasketLoaded(
        basketViewModel: BasketViewModel,
        showLoading: Boolean
    ) {
        basketModel = basketViewModel
        withView { it.hideLoading() }

        if (::basketModel.isInitialized) {
            if (CollectionUtils.isEmpty(basketModel.items)) {
                // An empty basket counts as loaded only when connected. Otherwise the error view
                // is shown and basketLoaded is left unchanged.
                runIfConnected(
                    {
                        basketLoaded = true
                        withView { it.showBasket(basketModel) }
                        withView { it.showEmptyBasket() }
                    },
                    { withView { it.showErrorView() } }
                )
            } else {
                // Each item gets the same list of eligible items.
                val eligibleProducts = basketModel.items.filter { it.isEligibleForDataPrivacyTerms }
                basketModel.items.forEach { product -> product.eligibleProducts = eligibleProducts }

                // Products with variants take the summed quantity and the highest order limit of their variants
                basketModel.items.filter { it is VariantBasketProductViewModel }.forEach { basketProductViewModel ->
                    basketProductViewModel.totalVariantQuantity =
                        basketProductViewModel.variants.sumOf { it.quantity }
                    // maxOf needs at least one variant in each product with variants.
                    basketProductViewModel.variantsMaxOrderQuantity =
                        basketProductViewModel.variants.maxOf { it.maxOrderQuantity }
                    // Each variant carries the parent's summed quantity. For example, variants of
                    // 2 and 3 each hold 5.
                    basketProductViewModel.variants.forEach { variant ->
                        variant.totalVariantQuantity = basketProductViewModel.totalVariantQuantity
                    }
                }

                // Plain items without variants use their own quantity as the total.
                basketModel.items.filter { it !is VariantBasketProductViewModel }
                    .filter { it.variants.isNullOrEmpty() }
                    .forEach { variantProduct ->
                        variantProduct.totalVariantQuantity = variantProduct.quantity
                    }

                withView { it.showBasket(basketModel) }
                withView { it.setLoadingState(BasePresenter.LoadingState.CONTENT) }

                // The warnings about the minimum order quantity are refreshed only on the
                // reloadCart path. loadCartItems passes true.
                if (!showLoading) {
                    updateMinOrderQuantityWarnings(basketModel.items)
                }
            }

            if (selectedProductCode != null) {
                checkSelectedProduct(basketModel)
            }
        }
    }

    private fun getServiceCodes(items: List<BasketAdditionalService>): List<String> =
        items.map { it.code }

    /**
     * Checkout is hidden when any item eligible for data privacy terms is in an unavailable stock
     * state. Navigation to checkout happens only when checkout is not hidden and no item is in My
     * List.
     */
    private fun validateBasketForCheckout() {
        val shouldHideCheckout =
            basketModel.items.filter { it.isEligibleForDataPrivacyTerms }
                .map { it.stockType }.any { it in unavailableStockTypes }

        val shouldShowPickDeliveryDateLayout =
            basketModel.items.any { it.isInMyList }

        withViewIf(shouldHideCheckout) { it.hideCheckout() }
        withViewIf(shouldShowPickDeliveryDateLayout) { it.showPickDeliveryDateLayout() }

        if (!shouldHideCheckout && !shouldShowPickDeliveryDateLayout) {
            runDelayed {
                runOnPending {
                    withView { it.navigateToCheckout(null) }
                }
            }
        }
    }

    /**
     * Cached for the rate-app prompt and for My List tracking.
     */
    private fun onConfigurationLoaded(config: ConfigurationModel) {
        configuration = config.rateApp
        rateAppLaunchCount = interactor.getRateAppLaunchCount()
        rateAppLastTime = interactor.getRateAppLastTime()
        userEmail = interactor.getUserEmail()
        shouldSendEmail = config.emailTracking.isEnabled
    }

    private fun tryShowRateApp() {
        // The last display time is read again. The launch count stays as loaded with the
        // configuration.
        rateAppLastTime = interactor.getRateAppLastTime()
        rateAppUtil.attemptToDisplayRateApp(
            configuration,
            rateAppLastTime,
            rateAppLaunchCount,
            RateAppTrigger.RateFeature.CHECKOUT
        )?.apply {
            // Only a display result acts, and the dialog is recorded as shown.
            when (this) {
                RateAppTrigger.RateAppResult.DISPLAY_RATE_APP_DIALOG -> {
                    withView { it.showRateAppDialog() }
                    interactor.saveRateAppDialogShown()
                }

                else -> {}
            }
        }
    }

    fun onCheckoutClicked() {
        bindEvents()
    }

    /**
     * When logged in, the user is shown as logged in and the basket reloads if the user is logged
     * in. Otherwise checkout opens without a guest email.
     */
    fun onLoginResult(isLoggedIn: Boolean) {
        withView { view ->
            if (isLoggedIn) {
                if (interactor.isUserLoggedIn()) {
                    withView { it.showUserLoggedIn() }
                    loadBasket()
                } else {
                    view.navigateToCheckout(null)
                }
            } else {
                view.showLoginCancelled()
            }
        }
    }

    private fun updateOfflineMyList(index: Int, subIndex: Int, displayAfterAddToCart: Boolean) {
        interactor.getMyLists(
            false,
            { wishlistValue ->
                val wishlist = WishlistOfflineModel().apply {
                    myLists = wishlistValue
                }

                val wishlistSize = wishlist.myLists.size
                // When adding, the limit is checked for one more entry. If it is not allowed, the
                // online update path is taken instead.
                if (displayAfterAddToCart) {
                    interactor.checkMyListLimit(
                        1,
                        { response ->
                            if (response.isAllowed) {
                                var productModel = basketModel.items[index].productModel
                                if (basketModel.items[index] is VariantBasketProductViewModel) {
                                    productModel = basketModel.items[index].variants[subIndex].productModel
                                }
                                // The base product code falls back to the product code.
                                productModel.baseProductCode =
                                    ValueUtils.coalesce(productModel.baseProductCode, productModel.code)
                                val productViewModel = productListItemViewMapper.transform(productModel)
                                wishlist.productListItem = productViewModel
                                storeOfflineMyList(
                                    index,
                                    subIndex,
                                    true,
                                    response.count,
                                    response.maxCount,
                                    wishlist,
                                    productModel.code
                                )
                            } else {
                                updateMyList(index, subIndex, true)
                            }
                        },
                        { Timber.e(it) }
                    )
                } else {
                    var productModel = basketModel.items[index].productModel
                    if (basketModel.items[index] is VariantBasketProductViewModel) {
                        productModel = basketModel.items[index].variants[subIndex].productModel
                    }
                    wishlist.productCode = ValueUtils.coalesce(productModel.baseProductCode, productModel.code)
                    storeOfflineMyList(
                        index,
                        subIndex,
                        false,
                        wishlistSize,
                        0,
                        wishlist,
                        productModel.code
                    )
                }
            },
            {
                withView { it.hideLoading() }
            }
        )
    }

    private fun storeOfflineMyList(
        index: Int,
        subIndex: Int,
        isAddedToMyList: Boolean,
        wishlistSize: Int,
        myListMaxSize: Int,
        wishlist: WishlistOfflineModel,
        productCode: String
    ) {
        interactor.saveOfflineMyList(
            wishlist,
            {
                updateMyListState(index, subIndex, isAddedToMyList)
                if (isAddedToMyList) {
                    if (subIndex != -1) {
                        withView { it.showVariantAddedToMyList(index, subIndex, myListMaxSize, wishlistSize) }
                    } else {
                        withView { it.showAddedToMyList(index, myListMaxSize, wishlistSize) }
                    }
                    tryShowRateApp()
                    interactor.updateMyListProductCodes(listOf(productCode))
                }

                // The email is sent only when email tracking is enabled. Otherwise it is empty.
                basketTracker.trackMyListUpdate(productCode, isAddedToMyList, if (shouldSendEmail) userEmail else "")
                withView { it.hideLoading() }
            },
            {
                withView { it.hideLoading() }
            }
        )
    }

    private fun updateMyList(index: Int, subIndex: Int, displayAfterAddToCart: Boolean) {
        // The list is captured before runOnPending, so the callbacks use it even if basketModel is
        // replaced in the meantime.
        val basketList = basketModel.items
        runOnPending {
            var productModel = basketList[index].productModel
            if (basketList[index] is VariantBasketProductViewModel) {
                productModel = basketList[index].variants[subIndex].productModel
            }

            productModel.baseProductCode = ValueUtils.coalesce(productModel.baseProductCode, productModel.code)

            val value = productListItemViewMapper.transform(productModel)

            withView { it.updateBasketTitle() }
            val productCode = ValueUtils.coalesce(productModel.baseProductCode, productModel.code)
            interactor.updateMyListEntry(
                productCode,
                "PRODUCT",
                displayAfterAddToCart,
                value,
                {
                    updateMyListState(index, subIndex, displayAfterAddToCart)
                    // A confirmation and the rate-app attempt follow only when the item ends up in
                    // My List.
                    if (basketList[index].isInMyList) {
                        if (basketList[index] is VariantBasketProductViewModel) {
                            withView { it.showVariantMyListUpdated(index, subIndex) }
                        } else {
                            withView { it.showMyListUpdated(index) }
                        }
                        tryShowRateApp()
                        interactor.updateMyListProductCodes(listOf(basketList[index].code))
                    }

                    basketTracker.trackMyListUpdate(
                        basketList[index].code,
                        displayAfterAddToCart,
                        if (shouldSendEmail) userEmail else ""
                    )
                },
                { throwable -> showError(throwable) },
                { withView { it.hideLoading() } }
            )
        }
    }

    companion object
}
