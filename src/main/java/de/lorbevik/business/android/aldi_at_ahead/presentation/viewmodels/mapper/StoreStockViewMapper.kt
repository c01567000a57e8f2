/*
 * Turns a store's stock level into the stock status shown in the view. EMPTY stays EMPTY, and
 * three known levels map to their own display statuses.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StoreStockModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import javax.inject.Inject

class StoreStockViewMapper @Inject constructor() : BaseMapper<StoreStockModel, StockStatus>() {

    override fun map(storeStockModel: StoreStockModel): StockStatus {
        return if (storeStockModel.stockLevelStatus != StoreStockModel.StockLevelStatus.EMPTY) {
            // ON_SALE gives AVAILABLE, OUT_OF_STOCK gives SOLD_OUT and LOW_IN_STOCK gives
            // LOW_STOCK. Any other non-empty level falls through to INVALID_STOCK.
            when {
                StoreStockModel.StockLevelStatus.ON_SALE == storeStockModel.stockLevelStatus -> StockStatus.AVAILABLE
                StoreStockModel.StockLevelStatus.OUT_OF_STOCK == storeStockModel.stockLevelStatus -> StockStatus.SOLD_OUT
                StoreStockModel.StockLevelStatus.LOW_IN_STOCK == storeStockModel.stockLevelStatus -> StockStatus.LOW_STOCK
                else -> StockStatus.INVALID_STOCK
            }
        } else {
            StockStatus.EMPTY
        }
    }
}
