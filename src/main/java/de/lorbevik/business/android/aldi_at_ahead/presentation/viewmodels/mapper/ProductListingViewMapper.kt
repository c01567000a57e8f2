/*
 * Maps a catalog product listing to the product list view model by handing each part to its own
 * mapper: pagination to BasicInfoMapper, products to ProductViewModelMapper, sorts to
 * MabeChoiceMapper and facets to FacetMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductListViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.facet.FacetMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product.ProductViewModelMapper
import javax.inject.Inject

class ProductListingViewMapper @Inject constructor(
    private val paginationViewMapper: BasicInfoMapper,
    private val productForListViewMapper: ProductViewModelMapper,
    private val sortViewMapper: MabeChoiceMapper,
    private val facetViewMapper: FacetMapper
) : BaseMapper<CatalogProductModel, ProductListViewModel>() {

    /**
     * Pagination goes through map; products, sorts and facets go through mapList. The
     * constructor arguments are positional, so their order must follow ProductListViewModel.
     */
    override fun map(catalogProductModel: CatalogProductModel): ProductListViewModel {
        // type, name and categoryName are copied from the model unchanged; only the other four
        // values pass through a mapper.
        val type = catalogProductModel.type
        // Pagination yields a single basic-info object rather than a list.
        val basicInfo = paginationViewMapper.map(catalogProductModel.pagination)
        val products = productForListViewMapper.mapList(catalogProductModel.productEntities)
        val sorts = sortViewMapper.mapList(catalogProductModel.sorts)
        val facets = facetViewMapper.mapList(catalogProductModel.facets)
        val name = catalogProductModel.name
        val categoryName = catalogProductModel.categoryName
        return ProductListViewModel(
            type, basicInfo, products, sorts, facets, name, categoryName
        )
    }
}
