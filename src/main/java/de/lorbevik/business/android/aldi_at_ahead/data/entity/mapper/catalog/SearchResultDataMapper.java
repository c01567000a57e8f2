/*
 * Assembles a Recipe from a CatalogEntity. Pagination, sort options, facets and products go to
 * four injected mappers, while type, name and description are copied across. Only these
 * collaborators are held, with no per-call state.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.CatalogEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ServiceInfoMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.TextItemDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.Recipe;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import javax.inject.Inject;

public class SearchResultDataMapper extends AbstractMapper<CatalogEntity, Recipe> {

    @NonNull
    private ServiceInfoMapper paginationDataMapper;

    @NonNull
    private RecipeDataMapper recipeDataMapper;

    @NonNull
    private TextItemDataMapper sortDataMapper;

    @NonNull
    private FacetMapper facetDataMapper;

    @Inject
    public SearchResultDataMapper(@NonNull ServiceInfoMapper paginationDataMapper,
                           @NonNull RecipeDataMapper recipeDataMapper,
                           @NonNull TextItemDataMapper sortDataMapper,
                           @NonNull FacetMapper facetDataMapper) {
        this.paginationDataMapper = paginationDataMapper;
        this.recipeDataMapper = recipeDataMapper;
        this.sortDataMapper = sortDataMapper;
        this.facetDataMapper = facetDataMapper;
    }


    @NonNull
    @Override
    public Recipe mapItem(@NonNull CatalogEntity catalogEntity) {

        // The arguments follow the Recipe constructor order. Only name and description get an
        // empty-string default, and type passes through as it is. Pagination, sorts, facets and
        // products go straight to their mappers with no null check here. Products go through
        // RecipeDataMapper.mapAll as a whole, unlike CatalogProductDataMapper, which routes each
        // carousel entry by content type.
        return new Recipe(
                catalogEntity.getType(),
                paginationDataMapper.mapItem(catalogEntity.getPagination()),
                sortDataMapper.mapAll(catalogEntity.getSorts()),
                facetDataMapper.mapAll(catalogEntity.getFacets()),
                firstNonNull(catalogEntity.getName(), ""),
                recipeDataMapper.mapAll(catalogEntity.getProducts()),
                firstNonNull(catalogEntity.getDescription(), ""));
    }
}
