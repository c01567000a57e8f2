/*
 * Reads a basket item's stock field as a StockStatus, for use as a (BasketProductItem) ->
 * StockStatus function.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus

object ProductViewSelector : (BasketProductItem) -> StockStatus {
    override fun invoke(basketView: BasketProductItem): StockStatus {
        return basketView.stock
    }
}
