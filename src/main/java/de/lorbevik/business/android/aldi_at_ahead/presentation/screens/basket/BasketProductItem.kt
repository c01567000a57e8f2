/*
 * Represents a basket row item that adds a list of eligible products to BasketProductViewModel and
 * passes every constructor argument straight to the superclass. The first constructor forwards
 * each product field in order, and the second builds the item from a list of view models.
 * BasketProductAdapter reads these items for its count, view type and binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel

/**
 * Holds no state of its own beyond eligibleProducts; all other data lives in the superclass.
 */
open class BasketProductItem : BasketProductViewModel {
    /**
     * Arguments are forwarded by position, so their order must match the superclass constructor
     * exactly. Swapping two arguments of the same type, such as price and totalPrice, would still
     * compile.
     */
    constructor(
        code: String,
        imageUrl: String?,
        name: String?,
        baseProductName: String?,
        price: String,
        unitPrice: Double,
        unitPriceFormatted: String?,
        originalPriceFormatted: String?,
        campaignName: String?,
        campaignId: String?,
        index: Int,
        validFromDate: String?,
        productType: String,
        additionalServices: List<BasketAdditionalService>,
        totalPrice: String,
        maxOrderQuantity: Int,
        orderStep: Int,
        stockLimit: Int,
        stock: StockStatus,
        releaseDate: String?,
        quantity: Int,
        showQuantity: Boolean,
        limitedQuantity: Boolean,
        energyRating: String,
        spectrum: String,
        energyImageUrlAbsolute: Boolean,
        energyLabelImage: String,
        energyRatingSheetLink: String,
        approvalStatus: ProductStatus,
        product: ProductDetails,
        genericProductCode: String,
        productSelected: Boolean,
        depositInformationModel: DepositInformationModel,
        formattedWasPriceType: TextFormatUtils.WasPriceType,
        formattedWasPriceLastCampaignDateFrom: String
    ) : super(
        code, imageUrl, name, baseProductName, price, unitPrice, unitPriceFormatted, originalPriceFormatted,
        campaignName, campaignId, index, validFromDate, productType, additionalServices, totalPrice,
        maxOrderQuantity, orderStep, stockLimit, stock, releaseDate, quantity,
        showQuantity, limitedQuantity, energyRating, spectrum,
        energyImageUrlAbsolute, energyLabelImage, energyRatingSheetLink, approvalStatus, product,
        genericProductCode, productSelected, depositInformationModel, formattedWasPriceType,
        formattedWasPriceLastCampaignDateFrom
    )
    /**
     * Builds an item from a list of view models; what the item takes from that list is decided in
     * the superclass.
     */
    constructor(
        list: List<BasketProductViewModel>
    ) : super(
        list
    )

    /**
     * The basket's PIN products, which the presenter hands to every item after a load.
     */
    var eligibleProducts: List<BasketProductItem> = emptyList()

}
