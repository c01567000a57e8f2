/*
 * Binds the shared search flow to products by fixing the content type to PRODUCT and the mapper to
 * CatalogDataMapper, and adds no logic of its own. Its searchProducts keys therefore look like
 * code::contentType:PRODUCT.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogDataMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ProductSearchRepository
import javax.inject.Inject

class ProductSearchRepositoryImpl @Inject constructor(
    searchResultsDataSource: SearchResultsDataSource,
    catalogProductDataMapper: CatalogDataMapper
) : AbstractSearchResultsRepository<CatalogProductModel>(
    searchResultsDataSource, catalogProductDataMapper, contentType = "PRODUCT"
), ProductSearchRepository {

    companion object
}
