/*
 * Selects items below their minimum order quantity whose product type is neither "flowers" nor
 * "wine", ignoring case, so each below-minimum item matches exactly one of the three below-minimum
 * filters.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object OtherBelowMinOrderFilter : (BasketProductItem) -> Boolean {
    override fun invoke(product: BasketProductItem): Boolean =
        !"flowers".equals(
            product.productType,
            ignoreCase = true
        ) && !"wine".equals(
            product.productType,
            ignoreCase = true
        ) && product.quantity < product.minOrderQuantity
}
