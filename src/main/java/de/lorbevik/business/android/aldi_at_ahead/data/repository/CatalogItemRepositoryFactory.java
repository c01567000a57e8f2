/*
 * Builds a new CatalogItemRepositoryImpl from a data source and a product detail mapper on each
 * call, so code outside this package can reach that class's package-private constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ProductDetailMapper;


public final class CatalogItemRepositoryFactory {
  public static CatalogItemRepositoryImpl create(
      CatalogItemDetailsPageDataSource catalogItemDetailsDataSource,
      ProductDetailMapper productDetailMapper) {
    return new CatalogItemRepositoryImpl(catalogItemDetailsDataSource, productDetailMapper);
  }
}
