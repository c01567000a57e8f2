/*
 * Returns the item's hasOrderStep() result, so it selects items that report an order step.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object ProductEnabledSelector : (BasketProductItem) -> Boolean {
    override fun invoke(basketProductModel: BasketProductItem): Boolean =
        basketProductModel.hasOrderStep()
}
