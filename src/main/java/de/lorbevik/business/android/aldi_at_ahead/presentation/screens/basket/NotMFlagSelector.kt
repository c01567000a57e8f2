/*
 * Selects basket items whose package size is known, the opposite of ProductMFlagSelector.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object NotMFlagSelector : (BasketProductItem) -> Boolean {
    override fun invoke(basketProductModel: BasketProductItem): Boolean =
        !basketProductModel.isPackageSizeUnknown()
}
