/*
 * Selects basket items without variant groups, the opposite of ProductFlagSelector.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object ProductNotFlagSelector : (BasketProductItem) -> Boolean {
    override fun invoke(value: BasketProductItem): Boolean = !value.hasVariantGroups()
}
