/*
 * Builds a catalog product model from a catalog entity by handing each nested part to its own
 * injected mapper: pagination to ServiceInfoMapper, sorts to TextItemDataMapper, facets to
 * FacetMapper and products to ProductMapper. The single map call fills the model's constructor in
 * its fixed positional order, so any change to that constructor's parameters must be mirrored in
 * the argument list here.
 */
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

/**
 * The four mappers are private vals that map only reads, so one instance can map any number of
 * entities one after another.
 */
class CatalogDataMapper @Inject constructor(
    private val paginationDataMapper: ServiceInfoMapper,
    private val productDataMapper: ProductMapper,
    private val sortDataMapper: TextItemDataMapper,
    private val facetDataMapper: FacetMapper
) : AbstractMapper<CatalogEntity, CatalogProductModel>() {

    /**
     * A null category name or name becomes an empty string.
     */
    override fun map(catalogEntity: CatalogEntity): CatalogProductModel {
        // Sorts, facets and products go to their mappers as given. Pagination goes through
        // transformIfNotNull. Type and timestamp pass through unmapped.
        return CatalogProductModel(
            catalogEntity.type,
            catalogEntity.categoryName.orEmpty(),
            ValueUtils.transformIfNotNull(paginationDataMapper, catalogEntity.pagination),
            sortDataMapper.transform(catalogEntity.sorts),
            facetDataMapper.transform(catalogEntity.facets),
            catalogEntity.name.orEmpty(),
            productDataMapper.transform(catalogEntity.products),
            catalogEntity.timeStamp
        )
    }

}
