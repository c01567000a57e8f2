/*
 * Returns isPackageSizeUnknown() for a basket item, and NotMFlagSelector returns the opposite.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object ProductMFlagSelector : (BasketProductItem) -> Boolean {
    override fun invoke(basketProductModel: BasketProductItem): Boolean =
        basketProductModel.isPackageSizeUnknown()
}
