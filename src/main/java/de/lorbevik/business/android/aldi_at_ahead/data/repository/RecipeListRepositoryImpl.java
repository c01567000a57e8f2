/*
 * Turns a paged, filtered request into a recipe list call on the data source and maps the
 * search-style response into a Recipe model.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RecipeListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.SearchResultDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.OffersRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;

import io.reactivex.Single;

import javax.inject.Inject;

public class RecipeListRepositoryImpl implements OffersRepository {

    @NonNull
    private final RecipeListDataSource recipeListDataSource;

    @NonNull
    private final SearchResultDataMapper catalogMapper;

    @Inject
    public RecipeListRepositoryImpl(@NonNull RecipeListDataSource recipeListDataSource,@NonNull SearchResultDataMapper catalogMapper) {
        this.recipeListDataSource = recipeListDataSource;
        this.catalogMapper = catalogMapper;
    }

    @NonNull
    @Override
    public Single<Recipe> getOffers(@NonNull OnSaleProductsRequest request) {
        // The four request fields are forwarded by position as catalog code, sort criteria,
        // current page and filters, so their order must match the data source signature. The same
        // search result mapper type used for recipe search converts the result.
        return recipeListDataSource.retrieveRecipeList(
                request.getCatalogCode(),
                request.getSortCriteria(),
                request.getCurrentPage(),
                request.getFilters()
        ).map(catalogMapper::map);
    }
}
