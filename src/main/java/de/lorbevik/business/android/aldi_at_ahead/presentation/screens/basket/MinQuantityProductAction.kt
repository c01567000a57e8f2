package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import com.annimon.stream.Stream

/**
 * Mutates only the passed product, never the list entries; with an empty list nothing changes.
 */
internal class MinQuantityProductAction(private val products: List<BasketProductItem>) :
    (BasketProductItem) -> Unit {
    override fun invoke(productModel: BasketProductItem) {
        applyToMatchingProducts(productModel)
    }

    // For every list entry with the same code, sets the minimum order quantity of the given product to 1
    // unless its package size is unknown.
    private fun applyToMatchingProducts(productModel: BasketProductItem) {
        Stream.of(products).forEach { basketProductModel ->
            if (basketProductModel.code == productModel.code && !productModel.isPackageSizeUnknown()) {
                // Several matching entries only repeat the same assignment.
                productModel.minOrderQuantity = 1
            }
        }
    }
}
