/*
 * Presents a store's stock for an item as a level, release date, message and resolved status, with
 * a shared empty instance for callers that have no stock data.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe

data class StoreStockModel(
    val stockLevel: Int,
    val releaseDate: String?,
    val stockLevelMessage: String?,
    val stockLevelStatus: StockLevelStatus?
) {

    enum class StockLevelStatus(private val code: String) {
        ON_SALE("A"),
        OUT_OF_STOCK("H"),
        LOW_IN_STOCK("B"),
        EMPTY(""),
        INVALID_STOCK("Invalid");

        companion object {
            /**
             * Scans all values for an exact, case-sensitive code match. Any unmatched code, such
             * as "a" or "C", yields INVALID_STOCK rather than null.
             */
            fun fromCode(code: String): StockLevelStatus {
                StockLevelStatus.values().forEach { stockLevelStatus ->
                    if (stockLevelStatus.code == code) return stockLevelStatus
                }
                return INVALID_STOCK
            }
        }
    }

    companion object {
        /**
         * A single shared instance, so every use of empty refers to the same object.
         */
        private val EMPTY = StoreStockModel(
            0,
            null,
            "",
            null
        )

        val empty: StoreStockModel
            get() = EMPTY
    }
}
