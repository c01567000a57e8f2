/*
 * Selects basket items whose quantity is below their minimum order quantity and whose package size
 * is known.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object BelowMinNotMSelector : (BasketProductItem) -> Boolean {
    override fun invoke(product: BasketProductItem): Boolean =
        product.quantity < product.minOrderQuantity && !product.isPackageSizeUnknown()
}
