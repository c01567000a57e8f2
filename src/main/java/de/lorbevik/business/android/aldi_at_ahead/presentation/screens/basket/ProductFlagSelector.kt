/*
 * Returns hasVariantGroups() for a basket item, and ProductNotFlagSelector returns the opposite.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object ProductFlagSelector : (BasketProductItem) -> Boolean {
    override fun invoke(basketProductModel: BasketProductItem): Boolean =
        basketProductModel.hasVariantGroups()
}
