/*
 * Converts a catalog Stock entity into a StoreStockModel. The raw status code is resolved through
 * StockLevelStatus.fromCode. Missing numeric or text fields are then filled with defaults, so
 * callers get a model without null stock levels.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Stock
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils

import javax.inject.Inject

class StockModelMapper @Inject constructor() : AbstractMapper<Stock, StoreStockModel>() {
    override fun mapItem(stockEntity: Stock): StoreStockModel {
        // A missing status code stays null instead of becoming INVALID_STOCK, so a null status
        // also takes the 0 stock fallback.
        val stockLevelStatus = stockEntity.stockLevelStatus?.let {
            StoreStockModel.StockLevelStatus.fromCode(it)
        }
        // Without a stock level, ON_SALE and LOW_IN_STOCK fall back to Integer.MAX_VALUE, everything else to 0
        val stockLevel = ValueUtils.firstNonNull<Int>(stockEntity.stockLevel, if (stockLevelStatus == StoreStockModel.StockLevelStatus.ON_SALE ||
            stockLevelStatus == StoreStockModel.StockLevelStatus.LOW_IN_STOCK
        ) {
            // Example: stockLevel null and code "A" give ON_SALE, so the level becomes
            // Integer.MAX_VALUE.
            Integer.MAX_VALUE
        } else {
            // Example: stockLevel null and code "H", an unknown code or no code all give 0.
            0
        })
        val releaseDate = ValueUtils.firstNonNull(stockEntity.releaseDate, "")
        val stockLevelMessage = ValueUtils.firstNonNull(stockEntity.stockLevelMessage, "")
        return StoreStockModel(
            stockLevel,
            releaseDate,
            stockLevelMessage,
            stockLevelStatus
        )
    }
}
