/*
 * Fetches catalog product details for a page id. It asks CatalogItemDetailsPageDataSource for the
 * raw item details and converts the emitted value with CatalogProductDataMapper into a
 * CatalogProductDetails. Only a map step is added, so errors from the data source reach the caller
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogProductDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CatalogRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class CatalogItemDetailsRepositoryImpl implements CatalogRepository {
    @NonNull private final CatalogItemDetailsPageDataSource catalogItemDetailsDataSource;
    @NonNull private final CatalogProductDataMapper catalogItemDetailsMapper;

    @Inject
    public CatalogItemDetailsRepositoryImpl(@NonNull final CatalogItemDetailsPageDataSource catalogItemDetailsDataSource,
                                            @NonNull final CatalogProductDataMapper catalogItemDetailsMapper) {
        this.catalogItemDetailsDataSource = catalogItemDetailsDataSource;
        this.catalogItemDetailsMapper = catalogItemDetailsMapper;
    }

    @NonNull
    @Override
    public Single<CatalogProductDetails> getCatalogPage(@NonNull String catPageId) {
        // The page id goes to the data source as is. The same retrieveCatalogItemDetails call also
        // backs CatalogItemRepositoryImpl, which maps its result to a different domain type.
        return catalogItemDetailsDataSource.retrieveCatalogItemDetails(catPageId).map(catalogItemDetailsMapper::map);
    }

}
