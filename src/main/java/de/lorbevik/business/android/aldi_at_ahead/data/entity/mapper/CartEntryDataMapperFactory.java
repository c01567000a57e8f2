/*
 * Supplies CartEntryDataMapper instances for injection. The three providers given to the
 * constructor are stored, and each get() asks every provider for its current mapper and passes the
 * results to create. create calls the package-private CartEntryDataMapper constructor directly,
 * which works because this class sits in the same package, and it builds a new mapper on every
 * call.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import javax.inject.Provider;

public final class CartEntryDataMapperFactory implements Provider {
  private Provider<PriceMapper> priceDataMapperProvider;

  private Provider<StockDataMapper> stockDataMapperProvider;

  private Provider<ProductPriceDataMapper> productPriceDataMapperProvider;

  public CartEntryDataMapperFactory(Provider<PriceMapper> priceDataMapperProvider,
                                    Provider<StockDataMapper> stockDataMapperProvider,
                                    Provider<ProductPriceDataMapper> productPriceDataMapperProvider) {
    this.priceDataMapperProvider = priceDataMapperProvider;
    this.stockDataMapperProvider = stockDataMapperProvider;
    this.productPriceDataMapperProvider = productPriceDataMapperProvider;
  }

  public static CartEntryDataMapper create(PriceMapper priceDataMapper,
                                           StockDataMapper stockDataMapper,
                                           ProductPriceDataMapper productPriceDataMapper) {
    return new CartEntryDataMapper(priceDataMapper, stockDataMapper, productPriceDataMapper);
  }

  @Override
  public CartEntryDataMapper get() {
    return create(priceDataMapperProvider.get(), stockDataMapperProvider.get(), productPriceDataMapperProvider.get());
  }
}
