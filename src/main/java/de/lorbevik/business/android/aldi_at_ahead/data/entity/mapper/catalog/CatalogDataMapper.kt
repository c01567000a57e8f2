package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.CatalogEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ServiceInfoMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.TextItemDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.products.ProductMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class CatalogDataMapper @Inject constructor(
    private val paginationDataMapper: ServiceInfoMapper,
    private val productDataMapper: ProductMapper,
    private val sortDataMapper: TextItemDataMapper,
    private val facetDataMapper: FacetMapper
) : AbstractMapper<CatalogEntity, CatalogProductModel>() {

    /**
     * A null search term becomes an empty string, and that same value fills both search term slots
     * of the model.
     */
    override fun map(catalogEntity: CatalogEntity): CatalogProductModel {
        // Sorts, facets and products go to their mappers as given. Pagination goes through
        // transformIfNotNull. Type and redirectUrl pass through unmapped.
        return CatalogProductModel(
            catalogEntity.type,
            catalogEntity.searchTerm.orEmpty(),
            ValueUtils.transformIfNotNull(paginationDataMapper, catalogEntity.pagination),
            sortDataMapper.transform(catalogEntity.sorts),
            facetDataMapper.transform(catalogEntity.facets),
            catalogEntity.searchTerm.orEmpty(),
            productDataMapper.transform(catalogEntity.products),
            catalogEntity.redirectUrl
        )
    }

}
