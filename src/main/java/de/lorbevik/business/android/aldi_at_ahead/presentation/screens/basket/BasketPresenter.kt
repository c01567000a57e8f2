/*
 * Runs the basket screen. It loads the cart through CartInteractor, maps it into a
 * BasketViewModel, works out per-product quantities and warnings, and passes the results to
 * BasketView while a view is attached. Counter changes are collected on a main-looper Handler and
 * sent as one cart update. The reply is compared with the requested quantity to choose a stock or
 * order-limit warning, and tracking and a cart reload follow. Checkout starts with an auth check,
 * then a full cart load and a validation before the checkout web view opens. The presenter keeps
 * state that its callbacks share, above all the lateinit basketModel, so every index-based handler
 * needs a loaded basket first.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import android.os.Handler
import android.os.Looper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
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

/**
 * The view and interactor go to BasePresenter, and the code reaches them as interactor and through
 * the ifViewAttached helpers; the other dependencies handle mapping, tracking and the rate-app
 * prompt.
 */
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
     * Position of the variant that updateCartItem edits when the basket element is a variant
     * group. updateVariantQuantity and onQuantityChanged set it, and updateQuantity leaves it as
     * it was last set, so it must be written before updateCartItem reads it.
     */
    private var variantIndex: Int = 0
    /**
     * Position of the basket element touched last, rewritten on each counter change and each cart
     * update.
     */
    private var basketIndex: Int = 0
    /**
     * Incremented once per counter step. Each delayed update captures the value it saw when posted
     * and runs only if the counter is still equal. Three quick taps post three updates, and only
     * the third one sends.
     */
    private var changeCount = 0
    /**
     * Uses the main looper, so posted blocks run on the main thread after the current callback
     * returns. It serves both the quantity debounce and the deferred cart loads.
     */
    private val quantityHandler = Handler(Looper.getMainLooper())
    /**
     * The quantity of the last cart request, compared with the answer in isQuantityAdjusted.
     */
    private var requestedQuantity = 0
    /**
     * Assigned only in onBasketLoaded. Reading it before the first load (swipe, quantity, click
     * handlers) throws UninitializedPropertyAccessException.
     */
    private lateinit var basketModel: BasketViewModel
    /**
     * Set true in the empty-basket branch of onBasketLoaded and false by onBasketLoadFailed.
     * onResume reads it to choose between redrawing the view and showing the loading state.
     */
    private var basketLoaded: Boolean = false
    /**
     * Quantity of the matching line without unlimited stock, taken before a change to an
     * unlimited-stock product. checkSelectedProduct compares the reloaded line with it and then
     * resets it to -1.
     */
    private var previousQuantity = 0
    /**
     * Code of the unlimited-stock product last changed. While it is non-null, every onBasketLoaded
     * runs checkSelectedProduct, which clears it.
     */
    private var selectedProductCode: String? = null
    /**
     * These three fields are filled by onConfigurationLoaded, and tryShowRateApp hands them to
     * RateAppTrigger. They stay null until the configuration request answers.
     */
    private var configuration: RateAppEntity? = null
    private var rateAppLaunchCount: Long? = null
    private var rateAppLastTime: Long? = null
    /**
     * Tracking gets userEmail only while this flag is true, otherwise an empty string.
     */
    private var shouldSendEmail = false
    private var userEmail = ""
    /**
     * Variants of the last variant group that getVariantsTotalQuantity saw. It keeps that value
     * when the method is called for a plain product.
     */
    private var currentVariants: List<BasketProductViewModel> = ArrayList()

    /**
     * If any unlimited-stock product has one of these statuses, validateBasketForCheckout shows
     * the stock error and does not open checkout.
     */
    private val unavailableStockTypes = listOf(
        StockStatus.REDUCED_AVAILABILITY,
        StockStatus.SOLD_OUT,
        StockStatus.NO_LONGER_AVAILABLE
    )

    /**
     * Start of the checkout flow. The overlay shown here stays until a later path hides it: the
     * cart load, the error handler or the entry screen. getAuth gets the success callback, the
     * error callback and the mapper that turns the auth data into an AccountMenuItem.
     */
    private fun bindEvents() {
        ifViewAttached { it.showOverlay() }
        interactor.getAuth(
            ::onAuthTokenLoaded,
            { handleBasketError(it) },
            authTokensViewMapper::map,
            { /* Nothing to do here */ }
        )
    }

    /**
     * A null or blank label counts as not signed in and opens the entry screen. Otherwise the cart
     * load is posted to the main handler, so it starts after this callback has finished.
     */
    private fun onAuthTokenLoaded(authViewModel: AccountMenuItem) {
        if (authViewModel.label.isNullOrBlank()) {
            ifViewAttached { it.openEntryScreen() }
        } else {
            quantityHandler.post { loadCartItems(this) }
        }
    }

    /**
     * Loads the cart even if fetching the auth tokens failed.
     */
    private fun handleBasketError(e: Throwable) {
        // Only the message is logged; the cart load below goes ahead either way.
        Timber.e(e.message)
        loadCartItems(this)
    }

    /**
     * Fetches the cart, forcing a fetch when isSynced() is false. The success path must call
     * onBasketLoaded before validateBasketForCheckout, because validation reads the basketModel
     * that onBasketLoaded assigns. showLoading is true here, so minimum-order warnings are not
     * redrawn on this path.
     */
    private fun loadCartItems(basketPresenter: BasketPresenter) {
        basketPresenter.interactor.getCart(
            !basketPresenter.isSynced(),
            { cartModel: CartSummary -> basketPresenter.basketViewMapper.map(cartModel) },
            { basketViewModel: BasketViewModel ->
                basketPresenter.onBasketLoaded(basketViewModel, true)
                basketPresenter.validateBasketForCheckout()
            },
            { throwable: Throwable ->
                basketPresenter.ifViewAttached { it.hideOverlay() }
                // showError gets onBasketLoadFailed as its fallback, which marks the basket as not
                // loaded and shows the error states.
                basketPresenter.showError(throwable) { basketPresenter.onBasketLoadFailed() }
            }
        )
    }

    /**
     * Pull-to-refresh runs the full loadBasket, including the configuration request and the
     * screen-view tracking.
     */
    fun onRefreshRequested() {
        ifViewAttached { it.setRefreshing(true) }
        loadBasket()
    }

    /**
     * Same fetch as loadCartItems, but with showLoading false, so onBasketLoaded also refreshes
     * the minimum-order warnings and checkout is not validated. Cart updates, swipes and onResume
     * all end here.
     */
    private fun reloadCart() {
        interactor.getCart(
            !isSynced(),
            { cartModel: CartSummary -> basketViewMapper.map(cartModel) },
            { basketViewModel: BasketViewModel -> onBasketLoaded(basketViewModel, false) },
            { throwable: Throwable ->
                showError(throwable) { onBasketLoadFailed() }
            }
        )
    }

    /**
     * With the flag false, the next onResume shows the loading state again.
     */
    private fun onBasketLoadFailed() {
        basketLoaded = false
        ifViewAttached { it.showErrorStates() }
    }

    /**
     * The basket is reloaded whether or not the dialog was shown; a rate-app attempt is made only
     * when shown is true.
     */
    fun onRateAppResult(shown: Boolean) {
        if (shown) {
            tryShowRateApp()
        }
        loadBasket()
    }

    fun onPageVisible() {
        // The merge dialog needs both interactor flags to be true.
        if (interactor.isCartMerged() && interactor.isEnabled()) {
            ifViewAttached { it.showMergeCartsDialog() }
        }
    }

    /**
     * A basket loaded once is redrawn and read again behind its content, so what was added
     * meanwhile shows. Otherwise it is fetched again behind the spinner.
     */
    fun onResume() {
        if (basketLoaded) {
            ifViewAttached { it.refreshView() }
            reloadCart()
        } else {
            ifViewAttached { it.showLoadingState(BasePresenter.LoadingState.LOADING) }
            reloadCart()
        }
    }

    /**
     * The configuration request runs on its own, and the cart reload does not wait for it, so the
     * rate-app and email fields may still be empty when the cart arrives. Both tracking events
     * fire on every call, including refreshes.
     */
    fun loadBasket() {
        interactor.loadAppConfiguration(
            { onConfigurationLoaded(it) },
            { Timber.e(it) }
        )

        basketTracker.trackScreenView()
        basketTracker.openBasket()
        ifViewAttached { it.showLoadingState(BasePresenter.LoadingState.LOADING) }
        reloadCart()
    }

    /**
     * Plain-product path: quantity is the step that updateQuantityDelayed computed (for example +3
     * or -1), not a total. The last argument from updateQuantityDelayed is the direction flag.
     */
    fun updateQuantity(index: Int, quantity: Int, shouldAddVariantProductToCart: Boolean) {
        updateCartItem(
            index,
            shouldAddVariantProductToCart, quantity,
            isVariantProduct = false,
            shouldUpdateQuantityWithVariantsSum = false
        )
    }

    /**
     * The guest email is passed straight to the checkout web view.
     */
    fun onGuestEmailEntered(guestEmail: String) {
        ifViewAttached { it.openCheckoutWebView(guestEmail) }
    }

    fun onMyListClicked(index: Int, subIndex: Int, shouldAddVariantProductToCart: Boolean) {
        // Online, the list is changed through searchListing. Offline, the guest list is edited
        // locally, and the overlay shown here is hidden by the offline callbacks.
        if (isSynced()) {
            updateMyList(index, subIndex, shouldAddVariantProductToCart)
        } else {
            ifViewAttached { it.showOverlay() }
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
        // Stored before updateCartItem because that method picks the variant from this field, not
        // from a parameter.
        this.variantIndex = variantIndex
        updateCartItem(
            index,
            shouldAddVariantProductToCart, quantity,
            true, shouldUpdateQuantityWithVariantsSum
        )
    }

    /**
     * subIndex is used only when the element is a variant group. Nothing opens when the
     * energy-label image text is empty.
     */
    fun onEnergyLabelClicked(index: Int, subIndex: Int) {
        if (CollectionUtils.isNotEmpty(basketModel.products)) {
            val basketElement = basketModel.products[index] as BasketProductViewModel
            val product =
                if (basketElement is BasketVariantProductViewModel) basketElement.variantGroups[subIndex] else basketElement
            if (TextFormatUtils.isNotEmpty(product.energyLabelImage)) {
                ifViewAttached { it.openImageViewer(product.energyLabelImage) }
            }
        }
    }

    fun onProductClicked(index: Int, subIndex: Int) {
        // A negative index or an empty basket does nothing. The detail screen opens with the value
        // firstNonNull takes from id and code, and is skipped when that value is null.
        if (basketModel.products.size > 0 && index > -1) {
            val basketElement = basketModel.products[index] as BasketProductViewModel
            val product =
                if (basketElement is BasketVariantProductViewModel) basketElement.variantGroups[subIndex] else basketElement
            ifViewAttached { view ->
                ValueUtils.firstNonNull(product.id, product.code)?.let { view.openProductDetail(it) }
            }
        }
    }

    /**
     * In this method, quantity is the position of the variant inside the group, not an amount.
     */
    fun onProductSwiped(index: Int, quantity: Int) {
        ifViewAttached { it.showOverlay() }
        val basketProduct = basketModel.products[index] as BasketProductViewModel
        val cartProduct =
            if (basketProduct is BasketVariantProductViewModel) basketProduct.variantGroups[quantity] else basketProduct
        // The data-privacy snapshot is taken before the entry is sent, so the reload after success
        // can report the product as removed.
        handleRemovedDataPrivacyProduct(cartProduct, basketModel)
        // A successful reply reloads the cart, whose onBasketLoaded hides the overlay. A failure
        // hides it here and shows the server error.
        interactor.addCartEntry(
            cartProduct.code,
            getServiceCodes(cartProduct.additionalServices),
            { reloadCart() },
            { throwable ->
                showError(throwable) {
                    ifViewAttached { view ->
                        view.hideOverlay()
                        view.showServerError()
                    }
                }
            },
            cartProduct.getUnlimitedStock(),
            cartProduct.barcode ?: ""
        )

        // Tracking fires right after the request is sent, not after the reply. groupId is the unit
        // price, and variantId is null when code equals id, for example id "A" with code "A".
        val productName = ValueUtils.firstNonNull(cartProduct.id, cartProduct.code)
        val groupId = cartProduct.unitPrice
        val variantId = cartProduct.code.takeIf { it != cartProduct.id }
        val selectedVariants =
            cartProduct.additionalServices.map { it.code }
        basketTracker.trackRemoveFromCart(
            productName,
            groupId,
            variantId,
            selectedVariants,
            "swipe",
            cartProduct.quantity
        )
    }

    /**
     * Acts only when isQuantityIncreased is true; a decrease shows nothing. The caller has already
     * set stock to SOLD_OUT, and the original status comes back only in a branch that shows a
     * warning. wasEnergyLabelPreviouslyShown receives updateCartItem's
     * shouldUpdateQuantityWithVariantsSum.
     */
    fun showQuantityWarning(
        basketElementIndex: Int,
        index: Int,
        quantity: Int,
        isQuantityIncreased: Boolean,
        product: BasketProductViewModel,
        stockType: StockStatus,
        wasEnergyLabelPreviouslyShown: Boolean
    ) {
        when {
            isQuantityIncreased -> {
                val element = basketModel.products[basketElementIndex]
                when {
                    // For a variant group the summed quantity is recomputed first. With a minimum
                    // of 3, a request of 2 warns, as long as the flag is false.
                    element is BasketVariantProductViewModel -> {
                        product.selectedQuantity = getVariantsTotalQuantity(basketElementIndex)
                        if (quantity <= product.minOrderQuantity && !wasEnergyLabelPreviouslyShown) {
                            ifViewAttached { it.showVariantMinQuantityWarning(basketElementIndex, index) }
                            product.stock = stockType
                        }
                    }

                    // Without an order step, a request at or below the minimum warns about the
                    // minimum. Any larger request is treated as reaching the maximum, for example
                    // 12 with a minimum of 1.
                    !product.hasOrderStep() -> {
                        if (quantity <= product.minOrderQuantity) {
                            ifViewAttached { it.showMinQuantityWarning(basketElementIndex) }
                            product.stock = stockType
                        } else {
                            ifViewAttached { it.showMaxQuantityReached(basketElementIndex) }
                            product.stock = stockType
                        }
                    }

                    // Products with an order step get only the minimum warning, under the same
                    // flag condition as variants.
                    quantity <= product.minOrderQuantity && !wasEnergyLabelPreviouslyShown -> {
                        ifViewAttached { it.showMinQuantityWarning(basketElementIndex) }
                        product.stock = stockType
                    }
                }
            }
        }
    }

    /**
     * An empty match list means the product left the basket. One line whose quantity rose above
     * the stored value (for example 1 to 2) means it increased. Every other case shows nothing.
     */
    fun checkDataPrivacyProducts(basketList: List<BasketProductItem>, prevQuantity: Int) {
        if (basketList.isEmpty()) {
            ifViewAttached { it.showDataPrivacyProductRemoved() }
        } else if (basketList.size == 1 && basketList[0].quantity > prevQuantity) {
            ifViewAttached { it.showDataPrivacyQuantityIncreased() }
        }
    }

    /**
     * Runs only for unlimited-stock products when the change is not an increase. It records the
     * product code and the quantity of the first matching line without unlimited stock. The
     * tracked value is the price with every character except digits, dots and commas stripped, so
     * "€ 1,99" becomes "1,99".
     */
    fun handleDataPrivacyProduct(
        isQuantityIncreased: Boolean,
        product: BasketProductViewModel,
        basketModel: BasketViewModel
    ) {
        // Product eligible for data privacy terms
        if (product.getUnlimitedStock() && !isQuantityIncreased) {
            selectedProductCode = product.code
            storePreviousQuantity(basketModel.products.filter {
                it.code.equals(selectedProductCode, ignoreCase = false) && !it.getUnlimitedStock()
            })
            val value = Regex("[^0123456789.,]")
                .replace(product.price, "")
            basketTracker.trackBasketValue(value)
        }
    }

    /**
     * Same snapshot and tracking as handleDataPrivacyProduct, but it does not check the direction,
     * because a swipe always removes.
     */
    private fun handleRemovedDataPrivacyProduct(
        product: BasketProductViewModel,
        basketModel: BasketViewModel
    ) {
        if (product.getUnlimitedStock()) {
            selectedProductCode = product.code
            storePreviousQuantity(basketModel.products.filter {
                it.code.equals(selectedProductCode, ignoreCase = false) && !it.getUnlimitedStock()
            })
            val value = Regex("[^0123456789.,]")
                .replace(product.price, "")
            basketTracker.trackBasketValue(value)
        }
    }

    /**
     * An empty list keeps the earlier value.
     */
    fun storePreviousQuantity(basketList: List<BasketProductItem>) {
        if (basketList.isNotEmpty()) {
            previousQuantity = basketList[0].quantity
        }
    }

    /**
     * Runs from onBasketLoaded after a reload, then resets both fields so the next load does not
     * report the same change again.
     */
    fun checkSelectedProduct(basketModel: BasketViewModel) {
        checkDataPrivacyProducts(
            basketModel.products.filter {
                it.code.equals(selectedProductCode, ignoreCase = false)
            },
            previousQuantity
        )
        this.previousQuantity = -1
        this.selectedProductCode = null
    }

    /**
     * An increase sends an add-to-cart event. Anything else sends a cart update with the absolute
     * value of the third argument and the product's quantity; updateCartItem passes its step
     * there, so -2 is reported as 2. Either way the cart is reloaded.
     */
    fun trackQuantityChange(
        isQuantityIncreased: Boolean,
        product: BasketProductViewModel,
        basketElementIndex: Int
    ) {
        when {
            isQuantityIncreased -> {
                val productName = ValueUtils.firstNonNull(product.id, product.code)
                val groupId = product.unitPrice
                val variantId = product.code.takeIf { it != product.id }
                val selectedVariants = product.additionalServices.map {
                    it.code
                }
                basketTracker.trackAddToCart(productName, groupId, variantId, selectedVariants)
            }

            else -> {
                val productName = ValueUtils.firstNonNull(product.id, product.code)
                val groupId = product.unitPrice
                val variantId = product.code.takeIf { it != product.id }
                val selectedVariants = product.additionalServices.map {
                    it.code
                }
                basketTracker.trackCartUpdate(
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
     * A negative index does nothing. isOutOfQuantity acts as the direction flag and is later
     * forwarded as the increase flag.
     */
    fun onQuantityChanged(
        index: Int,
        subIndex: Int,
        isOutOfQuantity: Boolean,
        quantity: Int
    ) {
        when {
            index >= 0 -> {
                // Each step gets a new number, which cancels any update still waiting from earlier
                // steps.
                changeCount++
                basketIndex = index
                variantIndex = subIndex
                val basketProduct = basketModel.products[index] as BasketProductViewModel
                val currentProduct =
                    if (basketProduct is BasketVariantProductViewModel) basketProduct.variantGroups[subIndex] else basketProduct
                handleDataPrivacyProduct(isOutOfQuantity, currentProduct, basketModel)
                val outOfQty = FacetUtils.compareWithDirection(
                    currentProduct.quantity,
                    currentProduct.minOrderQuantity,
                    isOutOfQuantity
                )

                // When stepping down a product that sits at a minimum above 1 (for example 6 of
                // minimum 6), the view asks first instead of sending. compareWithDirection's
                // result is handed to that prompt.
                when {
                    !isOutOfQuantity &&
                            currentProduct.quantity == currentProduct.minOrderQuantity &&
                            currentProduct.minOrderQuantity > 1 -> {
                        ifViewAttached { it.showItemPrompt(index, outOfQty) }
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

    /**
     * A subIndex of -1 marks every product whose non-null id equals the id of the product at
     * index. Any other subIndex marks the variants that share the chosen variant's id, rebinds
     * each of their rows, and gives the parent the same state.
     */
    private fun updateMyListState(
        index: Int,
        subIndex: Int,
        isChecked: Boolean
    ) {
        when (subIndex) {
            -1 -> {
                basketModel.products.forEachIndexed { i, basketProductViewModel ->
                    if (basketProductViewModel.id != null) {
                        if (basketProductViewModel.id == basketModel.products[index].id) {
                            basketModel.products[i].isSelected = isChecked
                        }
                    }
                }
            }

            else -> {
                basketModel.products[index].variantGroups.forEachIndexed { i, basketProductViewModel ->
                    if (basketProductViewModel.id != null) {
                        if (basketProductViewModel.id ==
                            basketModel.products[index].variantGroups[subIndex].id
                        ) {
                            basketProductViewModel.isSelected = isChecked
                            ifViewAttached {
                                it.bindItemModel(index, i, basketModel.products[index] as BasketProductViewModel)
                            }
                        }
                    }
                    basketModel.products[index].isSelected = isChecked
                }
            }
        }
    }

    /**
     * Steps on the counter go out as one change: only the last change of a burst is sent,
     * QUANTITY_DELAY_MS after it, as the difference to the quantity the cart holds.
     */
    private fun updateQuantityDelayed(change: Int, index: Int, currentQuantity: Int, isIncrease: Boolean, quantity: Int) {
        // The block keeps the change number it was posted with; a newer step has raised
        // changeCount by the time it fires, so the older post does nothing.
        quantityHandler.postDelayed({
            if (change == changeCount) {
                updateQuantity(index, quantity - currentQuantity, isIncrease)
            }
        }, QUANTITY_DELAY_MS)
    }

    /**
     * The cart took less than asked: a variant (sent as its new quantity) ends below it, or a
     * plain product (sent as a step) gained less than the step.
     */
    private fun isQuantityAdjusted(cartLine: CartLine, isVariantProduct: Boolean): Boolean =
        if (isVariantProduct) cartLine.id < requestedQuantity else cartLine.quantity < requestedQuantity

    /**
     * Every call shows the overlay and takes a data-privacy snapshot. Offline, only the server
     * error is shown and nothing is sent. Online, requestedQuantity is stored first, because
     * isQuantityAdjusted compares the reply with it.
     */
    private fun updateCartItem(
        index: Int,
        shouldAddVariantProductToCart: Boolean,
        quantity: Int,
        isVariantProduct: Boolean,
        shouldUpdateQuantityWithVariantsSum: Boolean
    ) {
        ifViewAttached { it.showOverlay() }
        basketIndex = index
        val product = when (val basketProduct = basketModel.products[index] as BasketProductViewModel) {
            is BasketVariantProductViewModel -> basketProduct.variantGroups[variantIndex]
            else -> basketProduct
        }
        handleDataPrivacyProduct(shouldAddVariantProductToCart, product, basketModel)
        if (isSynced()) {
            requestedQuantity = quantity
            interactor.updateCartEntry(
                CartItemRequest(
                    product.code,
                    quantity,
                    getServiceCodes(product.additionalServices),
                    product.getUnlimitedStock(),
                    product.barcode,
                    isVariantProduct
                ),
                { updateCartModel ->
                    if (isQuantityAdjusted(updateCartModel, isVariantProduct)) {
                        // The original stock is kept for showQuantityWarning to restore, the
                        // product is marked SOLD_OUT, and it takes the quantity the cart actually
                        // holds.
                        val stockType = product.stock
                        product.stock = StockStatus.SOLD_OUT
                        product.quantity = updateCartModel.quantity
                        ifViewAttached { it.hideOverlay() }
                        showQuantityWarning(
                            index,
                            variantIndex,
                            quantity,
                            shouldAddVariantProductToCart,
                            product,
                            stockType,
                            shouldUpdateQuantityWithVariantsSum
                        )
                    } else {
                        runOrOffline(
                            {
                                // The requested quantity goes in as the third argument, which
                                // trackQuantityChange reports as an absolute value. Its reload
                                // later hides the overlay.
                                trackQuantityChange(shouldAddVariantProductToCart, product, quantity)
                                if (basketModel.products.size > 0) {
                                    // For a variant group with an order step, the variant takes
                                    // the reply quantity only when it is at least the minimum. The
                                    // group sum is then recomputed, and the row is unchecked when
                                    // the sum equals orderStep, which onBasketLoaded set to the
                                    // highest variant maximum.
                                    if (basketModel.products[index] is BasketVariantProductViewModel) {
                                        if (product.hasOrderStep()) {
                                            if (updateCartModel.quantity >= product.minOrderQuantity) {
                                                product.quantity = updateCartModel.quantity
                                            }
                                            product.selectedQuantity = getVariantsTotalQuantity(index)
                                            if (product.selectedQuantity == product.orderStep) {
                                                ifViewAttached { it.setItemChecked(index, variantIndex, false) }
                                            }
                                        }
                                    } else if (product.hasOrderStep() &&
                                        updateCartModel.quantity >= product.orderStep
                                    ) {
                                        ifViewAttached { it.showMaxQuantityReached(index) }
                                    } else if (updateCartModel.quantity >= product.maxOrderQuantity) {
                                        ifViewAttached { it.showMaxQuantityReached(index) }
                                    }
                                }
                            },
                            {
                                ifViewAttached { view ->
                                    view.hideOverlay()
                                    view.showServerError()
                                }
                            }
                        )
                    }
                },
                { throwable ->
                    showError(throwable) {
                        ifViewAttached { view ->
                            view.hideOverlay()
                            view.showServerError()
                        }
                    }
                }
            )
        } else {
            ifViewAttached { view ->
                view.showServerError()
                view.hideOverlay()
            }
            product.quantity = product.quantity
        }
    }

    /**
     * Sums the quantities of the group's variants. For a plain product it sums whatever
     * currentVariants held before, which is 0 while nothing has been stored.
     */
    fun getVariantsTotalQuantity(index: Int): Int {
        val basketElement = basketModel.products[index] as BasketProductViewModel
        if (basketElement is BasketVariantProductViewModel) {
            currentVariants = basketElement.variantGroups
        }

        return currentVariants.sumOf { it.quantity }
    }

    /**
     * Each warning names the first item of its kind (wine, flowers, any other) that lies below its
     * minimum order quantity.
     */
    private fun updateMinOrderQuantityWarnings(items: List<BasketProductItem>) {
        val otherItem = items.firstOrNull(OtherBelowMinOrderFilter)
        val flowersItem = items.firstOrNull(FlowersBelowMinOrderFilter)
        val wineItem = items.firstOrNull(WineBelowMinOrderFilter)

        // Old messages are cleared first. Each of the three areas is then shown or hidden on its
        // own, so several can be visible together.
        ifViewAttached { it.clearErrorMessages() }

        ifViewAttachedElse(
            wineItem != null,
            { view -> wineItem?.let { view.showWinesQuantityError(it.minOrderQuantity) } },
            { it.hideWinesError() }
        )
        ifViewAttachedElse(
            flowersItem != null,
            { view -> flowersItem?.let { view.showFlowersQuantityError(it.minOrderQuantity) } },
            { it.hideFlowersError() }
        )
        ifViewAttachedElse(
            otherItem != null,
            { view -> otherItem?.let { view.showGeneralQuantityError(it.minOrderQuantity) } },
            { it.hideGeneralError() }
        )
    }

    /**
     * Replaces the stored basket and hides the overlay. showLoading true (the checkout load) skips
     * the minimum-order warnings; reloads redraw them.
     */
    private fun onBasketLoaded(
        basketViewModel: BasketViewModel,
        showLoading: Boolean
    ) {
        basketModel = basketViewModel
        ifViewAttached { it.hideOverlay() }

        if (::basketModel.isInitialized) {
            if (CollectionUtils.isNullOrEmpty(basketModel.products)) {
                // For an empty basket the empty state is shown through runOrOffline, with the
                // error states as its other branch.
                runOrOffline(
                    {
                        basketLoaded = true
                        ifViewAttached { it.onBasketLoaded(basketModel) }
                        ifViewAttached { it.showEmptyBasket() }
                        ifViewAttached { it.showLoadingState(BasePresenter.LoadingState.CONTENT) }
                    },
                    { ifViewAttached { it.showErrorStates() } }
                )
            } else {
                // Every product gets the same list of unlimited-stock products.
                val eligibleProducts = basketModel.products.filter { it.getUnlimitedStock() }
                basketModel.products.forEach { product -> product.eligibleProducts = eligibleProducts }

                // Products with variants take the summed quantity and the highest order limit of their variants
                basketModel.products.filter { it is BasketVariantProductViewModel }.forEach { basketProductViewModel ->
                    basketProductViewModel.selectedQuantity =
                        basketProductViewModel.variantGroups.sumOf { it.quantity }
                    // For example, variants with quantities 2 and 3 and maximums 5 and 8 give the
                    // group selectedQuantity 5 and orderStep 8, and each variant also gets
                    // selectedQuantity 5.
                    basketProductViewModel.orderStep =
                        basketProductViewModel.variantGroups.maxOf { it.maxOrderQuantity }
                    basketProductViewModel.variantGroups.forEach { variant ->
                        variant.selectedQuantity = basketProductViewModel.selectedQuantity
                    }
                }

                // Plain products without variant groups use their own quantity as the selected
                // quantity.
                basketModel.products.filter { it !is BasketVariantProductViewModel }
                    .filter { it.variantGroups.isNullOrEmpty() }
                    .forEach { variantProduct ->
                        variantProduct.selectedQuantity = variantProduct.quantity
                    }

                ifViewAttached { it.onBasketLoaded(basketModel) }
                ifViewAttached { it.showLoadingState(BasePresenter.LoadingState.CONTENT) }

                if (!showLoading) {
                    updateMinOrderQuantityWarnings(basketModel.products)
                }
            }

            // A pending data-privacy snapshot is checked against the new basket in both branches,
            // empty or not.
            if (selectedProductCode != null) {
                checkSelectedProduct(basketModel)
            }
        }
    }

    /**
     * Additional services are sent only as their codes.
     */
    private fun getServiceCodes(items: List<BasketAdditionalService>): List<String> =
        items.map { it.code }

    /**
     * Both checks can be true at once, and then both the stock error and the warning states show.
     * Checkout opens only when neither is true, posted to the main handler and run through
     * setEnabledThen.
     */
    private fun validateBasketForCheckout() {
        val shouldHideCheckout =
            basketModel.products.filter { it.getUnlimitedStock() }
                .map { it.stock }.any { it in unavailableStockTypes }

        val shouldShowPickDeliveryDateLayout =
            basketModel.products.any { it.isSelected }

        ifViewAttachedWhen(shouldHideCheckout) { it.showStockError() }
        ifViewAttachedWhen(shouldShowPickDeliveryDateLayout) { it.showWarningStates() }

        if (!shouldHideCheckout && !shouldShowPickDeliveryDateLayout) {
            quantityHandler.post {
                setEnabledThen {
                    ifViewAttached { it.openCheckoutWebView(null) }
                }
            }
        }
    }

    /**
     * The launch count, last-display time and email are read from interactor getters each time the
     * configuration arrives. The tracking flag decides whether the email is attached to events.
     */
    private fun onConfigurationLoaded(config: AppConfigurationModel) {
        configuration = config.rateAppEntity
        rateAppLaunchCount = interactor.getUpdateId()
        rateAppLastTime = interactor.getListId()
        userEmail = interactor.getStatusText()
        shouldSendEmail = config.getTrackingEnabled()
    }

    private fun tryShowRateApp() {
        // The last-display time is read again before each attempt, so a dialog shown earlier
        // counts. A null result is skipped by ?.apply, and only DISPLAY_RATE_APP_DIALOG shows the
        // dialog and calls clearListing.
        rateAppLastTime = interactor.getListId()
        rateAppUtil.attemptToDisplayRateApp(
            configuration,
            rateAppLastTime,
            rateAppLaunchCount,
            RateAppTrigger.RateFeature.CHECKOUT
        )?.apply {
            when (this) {
                RateAppTrigger.RateAppResult.DISPLAY_RATE_APP_DIALOG -> {
                    ifViewAttached { it.showRateAppDialog() }
                    interactor.clearListing()
                }

                else -> {}
            }
        }
    }

    /**
     * Checkout starts with the auth check in bindEvents.
     */
    fun onCheckoutClicked() {
        bindEvents()
    }

    fun onLoginResult(isLoggedIn: Boolean) {
        // All branches run only while a view is attached. A signed-in user with the interactor
        // flag set gets the merge dialog and a full reload; otherwise checkout opens directly. Not
        // signed in only hides the overlay.
        ifViewAttached { view ->
            if (isLoggedIn) {
                if (interactor.isEnabled()) {
                    ifViewAttached { it.showMergeCartsDialog() }
                    loadBasket()
                } else {
                    view.openCheckoutWebView(null)
                }
            } else {
                view.hideOverlay()
            }
        }
    }

    /**
     * Builds a local list from the stored entries. Adding first loads page 1. If that answer is
     * not successful, it falls back to the online updateMyList; if the request fails, it only
     * logs, and the overlay stays.
     */
    private fun updateOfflineMyList(index: Int, subIndex: Int, displayAfterAddToCart: Boolean) {
        interactor.loadMyLists(
            false,
            { wishlistValue ->
                val wishlist = MyListManager().apply {
                    replaceEntries(wishlistValue)
                }

                val wishlistSize = wishlistValue.size
                if (displayAfterAddToCart) {
                    interactor.loadListPage(
                        1,
                        { response ->
                            if (response.isSuccessful) {
                                var productModel = basketModel.products[index].productModel
                                if (basketModel.products[index] is BasketVariantProductViewModel) {
                                    productModel = basketModel.products[index].variantGroups[subIndex].productModel
                                }
                                // The ean on the basket's own product model is replaced with the
                                // value firstNonNull takes from ean and title, and that value
                                // later serves as the list key.
                                productModel.ean =
                                    ValueUtils.firstNonNull(productModel.ean, productModel.title)
                                val productViewModel = productListItemViewMapper.map(productModel)
                                wishlist.addProductIfAbsent(productViewModel)
                                storeOfflineMyList(
                                    index,
                                    subIndex,
                                    true,
                                    response.savedCount,
                                    response.maxCount,
                                    wishlist,
                                    productModel.title
                                )
                            } else {
                                updateMyList(index, subIndex, true)
                            }
                        },
                        { Timber.e(it) }
                    )
                } else {
                    // Removing uses the same key and stores the list with its size from before the
                    // removal and a maximum of 0.
                    var productModel = basketModel.products[index].productModel
                    if (basketModel.products[index] is BasketVariantProductViewModel) {
                        productModel = basketModel.products[index].variantGroups[subIndex].productModel
                    }
                    wishlist.removeProductByCode(ValueUtils.firstNonNull(productModel.ean, productModel.title))
                    storeOfflineMyList(
                        index,
                        subIndex,
                        false,
                        wishlistSize,
                        0,
                        wishlist,
                        productModel.title
                    )
                }
            },
            {
                ifViewAttached { it.hideOverlay() }
            }
        )
    }

    /**
     * Callers pass the product title as productCode. On success the basket rows are updated, and
     * only an addition updates the amounts, tries the rate-app prompt and saves the item id.
     * Tracking runs for both directions, and the overlay is hidden in either outcome.
     */
    private fun storeOfflineMyList(
        index: Int,
        subIndex: Int,
        isAddedToMyList: Boolean,
        wishlistSize: Int,
        myListMaxSize: Int,
        wishlist: MyListManager,
        productCode: String
    ) {
        interactor.updateGuestMyList(
            wishlist,
            {
                updateMyListState(index, subIndex, isAddedToMyList)
                if (isAddedToMyList) {
                    // A subIndex other than -1 refreshes the variant row; -1 refreshes the plain
                    // row.
                    if (subIndex != -1) {
                        ifViewAttached { it.updateItemStatus(index, subIndex, myListMaxSize, wishlistSize) }
                    } else {
                        ifViewAttached { it.updateItemAmounts(index, myListMaxSize, wishlistSize) }
                    }
                    tryShowRateApp()
                    interactor.saveItemIds(listOf(productCode))
                }

                basketTracker.trackProductViewed(productCode, isAddedToMyList, if (shouldSendEmail) userEmail else "")
                ifViewAttached { it.hideOverlay() }
            },
            {
                ifViewAttached { it.hideOverlay() }
            }
        )
    }

    /**
     * The product list is captured when the method is called, and the callbacks use those
     * positions even if basketModel is replaced later. The work runs inside setEnabledThen.
     */
    private fun updateMyList(index: Int, subIndex: Int, displayAfterAddToCart: Boolean) {
        val basketList = basketModel.products
        setEnabledThen {
            var productModel = basketList[index].productModel
            if (basketList[index] is BasketVariantProductViewModel) {
                productModel = basketList[index].variantGroups[subIndex].productModel
            }

            productModel.ean = ValueUtils.firstNonNull(productModel.ean, productModel.title)

            val value = productListItemViewMapper.map(productModel)

            ifViewAttached { it.showOverlay() }
            // The list key is the same value as the ean just written, and displayAfterAddToCart
            // tells searchListing whether to add or remove.
            val productCode = ValueUtils.firstNonNull<String>(productModel.ean, productModel.title)
            interactor.searchListing(
                productCode,
                "PRODUCT",
                displayAfterAddToCart,
                value,
                {
                    updateMyListState(index, subIndex, displayAfterAddToCart)
                    // The message, rate-app attempt and id saving follow only when the row is
                    // selected after updateMyListState. Tracking uses the basket code, while the
                    // offline path uses the title.
                    if (basketList[index].isSelected) {
                        if (basketList[index] is BasketVariantProductViewModel) {
                            ifViewAttached { it.showVariantMyListUpdated(index, subIndex) }
                        } else {
                            ifViewAttached { it.showMyListUpdated(index) }
                        }
                        tryShowRateApp()
                        interactor.saveItemIds(listOf(basketList[index].code))
                    }

                    basketTracker.trackProductViewed(
                        basketList[index].code,
                        displayAfterAddToCart,
                        if (shouldSendEmail) userEmail else ""
                    )
                },
                { throwable -> handleError(throwable) },
                { ifViewAttached { it.hideOverlay() } }
            )
        }
    }

    companion object {
        /**
         * Counter taps less than 500 ms apart are combined into one cart update.
         */
        private const val QUANTITY_DELAY_MS = 500L
    }
}
