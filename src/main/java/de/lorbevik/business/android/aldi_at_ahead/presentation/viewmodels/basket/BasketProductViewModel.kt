/*
 * Exposes one basket line to data binding: product identity, formatted prices, quantities and
 * order limits, stock state, energy-label data and deposit details. One constructor fills every
 * field from values that are already formatted. The other stores only a list of variant entries,
 * leaving the other fields at their defaults and productModel uninitialized. The quantity,
 * selectedQuantity, stock and isSelected setters notify property ids, so views bound to derived
 * getters such as isAddButtonEnabled recompute when those inputs change. Most properties have
 * private setters; minOrderQuantity and orderStep stay publicly writable.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils

open class BasketProductViewModel : BaseObservable {

    private val isInitialized = true
    var id: String? = null
        private set
    var code = ""
        private set
    var brand: String? = null
        private set
    var name: String? = null
        private set
    var price = ""
        private set
    var unitPrice: Double = 0.0
        private set
    var previousPrice: String? = null
        private set
    var campaignText: String? = null
        private set
    var pricePerUnit: String? = null
        private set
    var salesUnit: String? = null
        private set
    /**
     * Besides its own id, a quantity change notifies two more ids. One of them is also notified by
     * the selectedQuantity and stock setters, so a change to any of these inputs refreshes that
     * same binding.
     */
    @get:Bindable var quantity: Int = 0
        set(quantity) {
            field = quantity
            notifyPropertyChanged(83)
            notifyPropertyChanged(109)
            notifyPropertyChanged(4)
        }
    var packageSize: String? = null
        private set
    var productType = ""
        private set
    var additionalServices: List<BasketAdditionalService> = ArrayList()
        private set
    var totalPrice: String = ""
        private set
    var minOrderQuantity: Int = 0
    @get:Bindable var maxOrderQuantity: Int = 0
        private set
    @get:Bindable var orderStep: Int = 0
    var barcode: String? = null
        private set
    @get:Bindable var stockLimit: Int = 0
        private set
    /**
     * Read through getUnlimitedStock and tested first in isPurchasable, where true outweighs any
     * stock status.
     */
    private var isUnlimited: Boolean = false
    @get:Bindable var isSelected: Boolean = false
        set(selected) {
            field = selected
            notifyPropertyChanged(145)
        }
    var energyRating = ""
        private set
    var spectrum = ""
        private set
    var isEnergyClassLegacy: Boolean = false
        private set
    var energyLabelImage = ""
        private set
    var energyRatingSheetLink = ""
        private set
    var approvalStatus: ProductStatus = ProductStatus.UNKNOWN
        private set
    /**
     * Only the full constructor assigns this. On an instance built from variant groups, reading it
     * throws UninitializedPropertyAccessException, which getImageUrl avoids by checking
     * isInitialized and returning null.
     */
    lateinit var productModel: ProductDetails
        private set
    var selectedQuantity: Int = 0
        set(selectedQuantity) {
            field = selectedQuantity
            notifyPropertyChanged(4)
            notifyPropertyChanged(133)
        }
    /**
     * Defaults to StockStatus.EMPTY, which isPurchasable accepts because only SOLD_OUT and
     * NO_LONGER_AVAILABLE block a purchase.
     */
    @get:Bindable var stock = StockStatus.EMPTY
        set(stock) {
            field = stock
            notifyPropertyChanged(118)
            notifyPropertyChanged(4)
        }
    var genericProductCode = ""
        private set

    var variantGroups: List<BasketProductViewModel> = ArrayList()
        private set

    private var depositInformationModel: DepositInformationModel? = null

    /**
     * JvmName keeps the generated getter named shouldShowDepositType() rather than
     * getShouldShowDepositType().
     */
    @get:JvmName("shouldShowDepositType")
    var shouldShowDepositType: Boolean = false
        private set

    var formattedWasPriceType: TextFormatUtils.WasPriceType = TextFormatUtils.WasPriceType.UNKNOWN
        private set
    var formattedWasPriceLastCampaignDateFrom: String = ""
        private set

    /**
     * Container form: only variantGroups is set, so hasVariantGroups depends on this list alone
     * and getImageUrl returns null.
     */
    constructor(basketVariantGroupModel: List<BasketProductViewModel>) {
        variantGroups = basketVariantGroupModel
    }

    constructor(
        code: String,
        id: String?,
        brand: String?,
        name: String?,
        price: String,
        unitPrice: Double,
        previousPrice: String?,
        campaignText: String?,
        pricePerUnit: String?,
        salesUnit: String?,
        quantity: Int,
        packageSize: String?,
        productType: String,
        additionalServices: List<BasketAdditionalService>,
        totalPrice: String,
        minOrderQuantity: Int,
        maxOrderQuantity: Int,
        orderStep: Int,
        stock: StockStatus,
        barcode: String?,
        stockLimit: Int,
        isUnlimited: Boolean,
        isSelected: Boolean,
        energyRating: String,
        spectrum: String,
        isEnergyClassLegacy: Boolean,
        energyLabelImage: String,
        energyRatingSheetLink: String,
        approvalStatus: ProductStatus,
        product: ProductDetails,
        genericProductCode: String,
        shouldShowDepositType: Boolean,
        depositInformationModel: DepositInformationModel,
        formattedWasPriceType: TextFormatUtils.WasPriceType,
        formattedWasPriceLastCampaignDateFrom: String
    ) {
        this.code = code
        this.id = id
        this.brand = brand
        this.name = name
        this.price = price
        this.unitPrice = unitPrice
        this.previousPrice = previousPrice
        this.campaignText = campaignText
        this.pricePerUnit = pricePerUnit
        this.salesUnit = salesUnit
        // Quantity, stock and isSelected go through their notifying setters here. No observer can
        // be registered yet, so those notifications reach no callback.
        this.quantity = quantity
        this.packageSize = packageSize
        this.productType = productType
        this.additionalServices = additionalServices
        this.totalPrice = totalPrice
        this.minOrderQuantity = minOrderQuantity
        this.maxOrderQuantity = maxOrderQuantity
        this.orderStep = orderStep
        this.stock = stock
        this.barcode = barcode
        this.stockLimit = stockLimit
        this.isUnlimited = isUnlimited
        this.isSelected = isSelected
        this.energyRating = energyRating
        this.spectrum = spectrum
        this.isEnergyClassLegacy = isEnergyClassLegacy
        this.energyLabelImage = energyLabelImage
        this.energyRatingSheetLink = energyRatingSheetLink
        this.approvalStatus = approvalStatus
        this.productModel = product
        this.genericProductCode = genericProductCode
        this.shouldShowDepositType = shouldShowDepositType
        this.depositInformationModel = depositInformationModel
        this.formattedWasPriceType = formattedWasPriceType
        this.formattedWasPriceLastCampaignDateFrom = formattedWasPriceLastCampaignDateFrom
    }

    fun getDepositInformationModel(): DepositInformationModel {
        // depositInformationModel is null on instances from the variant-group constructor, and
        // DEFAULT is passed as the alternative value.
        return ValueUtils.firstNonNull(depositInformationModel, DepositInformationModel.DEFAULT)
    }

    fun isPurchasable(): Boolean {
        // && binds tighter than ||, so this means isUnlimited || (not SOLD_OUT and not
        // NO_LONGER_AVAILABLE). An unlimited item that is SOLD_OUT is still purchasable, and a
        // limited item is purchasable for any other status.
        return isUnlimited || stock != StockStatus.SOLD_OUT && stock != StockStatus.NO_LONGER_AVAILABLE
    }

    fun getUnlimitedStock(): Boolean {
        return isUnlimited
    }

    fun hasOrderStep(): Boolean {
        // Only a positive value counts as having an order step, so the default orderStep of 0 returns false.
        return orderStep > 0
    }

    @Bindable
    fun isAddButtonEnabled(): Boolean {
        // Every condition must hold. Example: maxOrderQuantity 5, stockLimit 3, and the other
        // tests passing. Quantity 3 disables the button through stockLimit != quantity even though
        // 3 < 5, and quantity 5 disables it through the maximum. stockLimit is compared only for
        // equality, so quantity 4 passes that test.
        return (!isPackageSizeUnknown() && isPurchasable()
            && stock != StockStatus.REDUCED_AVAILABILITY && quantity < maxOrderQuantity
            && !isOrderLimitExceeded() && stockLimit != quantity)
    }

    fun getImageUrl(): String? {
        return if (::productModel.isInitialized) productModel.imageUrl else null
    }

    fun hasVariantGroups(): Boolean {
        return CollectionUtils.isNotEmpty(variantGroups)
    }

    fun hasGenericProductCode(): Boolean {
        return genericProductCode.isNotEmpty()
    }

    fun isPackageSizeUnknown(): Boolean {
        return TextFormatUtils.isNotEmpty(packageSize)
    }

    private fun isOrderLimitExceeded(): Boolean {
        return ((hasOrderStep() && selectedQuantity >= orderStep
            || hasOrderStep()) && quantity >= orderStep)
    }
}
