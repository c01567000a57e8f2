package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;

import javax.inject.Inject;

/**
 * Maps the Domain StockInfo object to the UI StockStatus model.
 */
public class StockStatusMapper extends BaseMapper<StockInfo, StockStatus> {

  /**
   * @param stockInfo is the source of this mapping.
   * @return mapped stock status object.
   */
  @NonNull
  @Override
  public StockStatus map(@NonNull StockInfo stockInfo) {
    // Calling equals on the constant means a null status cannot throw. It just falls through to
    // the default below.
    if(StockInfo.StockStatus.ON_SALE.equals(stockInfo.status())) {
      return StockStatus.AVAILABLE;
    } else if(StockInfo.StockStatus.OUT_OF_STOCK.equals(stockInfo.status())) {
      return StockStatus.SOLD_OUT;
    } else if(StockInfo.StockStatus.LOW_IN_STOCK.equals(stockInfo.status())) {
      return StockStatus.LOW_STOCK;
    }
    // A null status, or any status not listed above, is shown as SOLD_OUT, the same as
    // OUT_OF_STOCK.
    return StockStatus.SOLD_OUT;
  }

  @Inject
  public StockStatusMapper() {
  }
}
