/*
 * Serves catalog product listings by passing each field of the request to the list data source and
 * mapping the returned entity into a CatalogProductModel. Unlike the search flow, it sends the
 * catalog code, the on-sale date and the filters as separate arguments rather than as one key.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogDataMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ProductRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest
import io.reactivex.Single
import javax.inject.Inject

class ProductListRepositoryImpl @Inject constructor(
    private val productListDataSource: ProductListDataSource,
    private val catalogProductDataMapper: CatalogDataMapper
) : ProductRepository {

    override fun getProducts(retrieveListParameter: OnSaleProductsRequest): Single<CatalogProductModel> =
        productListDataSource.retrieveProductList(
            retrieveListParameter.catalogCode.orEmpty(),
            retrieveListParameter.sortCriteria,
            retrieveListParameter.currentPage,
            retrieveListParameter.onSaleDate,
            retrieveListParameter.filters
        ).map { catalogProductDataMapper.map(it) }

}
