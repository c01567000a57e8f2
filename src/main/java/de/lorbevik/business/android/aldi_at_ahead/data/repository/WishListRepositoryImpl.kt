/*
 * Fetches wish-list product results through the wish-list data source and maps them either into a
 * product model or into a carousel tile. Both methods build a key of the form
 * query::contentType:TYPE, request page 0 and pass true as the last argument.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.AemTilesMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogDataMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.CarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AemRepository
import io.reactivex.Single
import javax.inject.Inject

class WishListRepositoryImpl @Inject constructor(
    private val wishListUpdateDataSource: WishListUpdateDataSource,
    private val catalogProductDataMapper: CatalogDataMapper,
    private val carouselTileDataMapper: AemTilesMapper
) : AemRepository {

    /**
     * The content type is fixed, so query Q gives the key Q::contentType:PRODUCT.
     */
    override fun getAemPage(query: String, sort: String): Single<CatalogProductModel> =
        wishListUpdateDataSource.retrieveWishListProductList(sort,
            0,
            "$query${String.format("::contentType:%s", "PRODUCT")}".toString(),
            true
        ).map { catalogProductDataMapper.map(it) }

    /**
     * Any content type other than RECIPE, compared without regard to case, is sent as PRODUCT:
     * recipe gives Q::contentType:RECIPE, while VIDEO gives Q::contentType:PRODUCT. When
     * catalogCode is null, the Single emits null instead of a tile even though the data was
     * fetched.
     */
    override fun getAemTiles(query: String,
                             sort: String,
                             carouselHeading: String,
                             contentType: String,
                             catalogCode: String?): Single<CarouselTileModel?> =
        wishListUpdateDataSource.retrieveWishListProductList(sort,
            0,
            "$query${String.format("::contentType:%s",
                if (!"RECIPE".equals(contentType, ignoreCase = true)) "PRODUCT" else "RECIPE")}".toString(),
            true).map { catalogEntity ->
            catalogCode?.let { carouselTileDataMapper.mapCatalog(catalogEntity, carouselHeading, it) }
        }

}
