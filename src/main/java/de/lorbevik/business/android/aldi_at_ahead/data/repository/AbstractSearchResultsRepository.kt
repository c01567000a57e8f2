/*
 * Builds a search key from a product request, fetches matching catalog data with it, and maps the
 * result into T through the mapper that the subclass supplies. Each subclass fixes the content
 * type in its constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.CatalogEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest
import io.reactivex.Single

abstract class AbstractSearchResultsRepository<T : Any>(
    private val searchResultsDataSource: SearchResultsDataSource,
    private val dataMapper: AbstractMapper<CatalogEntity, T>,
    private val contentType: String
) {

    fun searchProducts(retrieveListParameter: OnSaleProductsRequest): Single<T> {
        // <catalogCode>::contentType:<contentType>[:<filters>]
        val searchKey = buildString {
            append(retrieveListParameter.catalogCode)
            append("::contentType:$contentType")
            // Filters are added only when present, so code C with type PRODUCT gives
            // C::contentType:PRODUCT, and with filters F it gives C::contentType:PRODUCT:F.
            retrieveListParameter.filters?.let { append(":$it") }
        }

        // Sort criteria and page go to the data source unchanged, and the key carries the code,
        // the type and the filters.
        return searchResultsDataSource.retrieveProductList(
            retrieveListParameter.sortCriteria, retrieveListParameter.currentPage, searchKey)
            .map { dataMapper.mapItem(it) }
    }
}
