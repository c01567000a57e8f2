/*
 * Selects items whose product type is "flowers" in any letter case and whose quantity is below the
 * minimum order quantity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object FlowersBelowMinOrderFilter : (BasketProductItem) -> Boolean {
    override fun invoke(product: BasketProductItem): Boolean =
        "flowers".equals(
            product.productType,
            ignoreCase = true
        ) && product.quantity < product.minOrderQuantity
}
