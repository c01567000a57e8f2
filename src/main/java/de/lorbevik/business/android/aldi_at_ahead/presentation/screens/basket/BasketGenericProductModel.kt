/*
 * Wraps a BasketProductViewModel as a BasketProductItem by passing the product's fields, plus the
 * results of getUnlimitedStock() and getDepositInformationModel(), to the superclass constructor.
 * Equality, hashing and the text form depend only on the wrapped view model.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel

/**
 * All these arguments are read from the product once, when this object is constructed.
 */
class BasketGenericProductModel(private val product: BasketProductViewModel) : BasketProductItem(
    product.code, product.id, product.brand, product.name, product.price,
    product.unitPrice, product.previousPrice, product.campaignText,
    product.pricePerUnit, product.salesUnit, product.quantity, product.packageSize,
    product.productType, product.additionalServices, product.totalPrice,
    product.minOrderQuantity, product.maxOrderQuantity, product.orderStep,
    product.stock, product.barcode, product.stockLimit,
    product.getUnlimitedStock(), product.isSelected,
    product.energyRating, product.spectrum, product.isEnergyClassLegacy,
    product.energyLabelImage, product.energyRatingSheetLink, product.approvalStatus,
    product.productModel, product.genericProductCode, product.shouldShowDepositType,
    product.getDepositInformationModel(), product.formattedWasPriceType,
    product.formattedWasPriceLastCampaignDateFrom
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketGenericProductModel) return false
        // Two wrappers are equal exactly when their wrapped products are equal, so superclass
        // fields changed after construction, such as minOrderQuantity, do not affect the result.
        if (product != other.product) return false

        return true
    }

    /**
     * Agrees with equals: equal wrappers have equal products and so equal hash codes.
     */
    override fun hashCode(): Int {
        return product.hashCode()
    }

    /**
     * Shows only the wrapped product, not the superclass fields.
     */
    override fun toString(): String {
        return "BasketGenericProductModel(product=$product)"
    }
}
