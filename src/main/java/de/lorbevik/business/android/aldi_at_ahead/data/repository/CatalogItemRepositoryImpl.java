/*
 * Loads a single catalog item by SKU as a CatalogDepartment. The SKU goes to the details data
 * source, and ProductDetailMapper converts the emitted result. Data-source errors pass through
 * unchanged, since only a map step is added.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ProductDetailMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogDepartment;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CatalogItemRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class CatalogItemRepositoryImpl implements CatalogItemRepository {
  @NonNull private final CatalogItemDetailsPageDataSource catalogItemDetailsDataSource;
  @NonNull private final ProductDetailMapper catalogItemMapper;

  /**
   * Package-private, so code outside this package gets instances through injection or
   * CatalogItemRepositoryFactory.
   */
  @Inject
  CatalogItemRepositoryImpl(@NonNull final CatalogItemDetailsPageDataSource catalogItemDetailsDataSource,
                            @NonNull final ProductDetailMapper catalogItemMapper) {
    this.catalogItemDetailsDataSource = catalogItemDetailsDataSource;
    this.catalogItemMapper = catalogItemMapper;
  }

  @NonNull
  @Override
  public Single<CatalogDepartment> getCatalogItem(@NonNull String sku) {
    // The mapper runs once on the single emitted value, and an exception it throws becomes an
    // error of the returned Single.
    return catalogItemDetailsDataSource.retrieveCatalogItemDetails(sku).map(catalogItemMapper::map);
  }
}
