/*
 * Converts a Stock into a StockInfo, deriving the stock status from the source status code and
 * filling gaps with defaults.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Stock;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class StockDataMapper extends AbstractMapper<Stock, StockInfo> {

    @Inject
    public StockDataMapper() {
        super();
    }

    @NonNull
    @Override
    public StockInfo map(@NonNull Stock stock) {
        // A null stock gives a StockInfo with quantity 0 and status UNKNOWN.
        if (stock == null) {
            return new StockInfo(0, ",", "",StockInfo.StockStatus.UNKNOWN);
        }

        StockInfo.StockStatus stockStatus = StockInfo.StockStatus.fromCode(stock.getStatus());
        // The derived quantity is used only when the source has none. ON_SALE and LOW_IN_STOCK
        // then count as Integer.MAX_VALUE, and any other status as 0. A source quantity of 3 is
        // kept whatever the status.
        int quantity = 0;
        if (stockStatus == StockInfo.StockStatus.ON_SALE || stockStatus == StockInfo.StockStatus.LOW_IN_STOCK) {
            quantity = Integer.MAX_VALUE;
        }

        return new StockInfo(
                ValueUtils.firstNonNull(stock.getQuantity(), quantity),
                ValueUtils.firstNonNull(stock.getLabel(), ""),
                ValueUtils.firstNonNull(stock.getMessage(), ""),
                stockStatus);
    }
}
