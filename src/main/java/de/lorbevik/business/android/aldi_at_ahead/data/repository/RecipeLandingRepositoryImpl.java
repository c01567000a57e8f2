/*
 * Loads the recipe landing page configuration from the page service and maps it into a recipe tile
 * for the domain layer.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AemRecipeDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.recipe.RecipeTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.RecipeRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class RecipeLandingRepositoryImpl implements RecipeRepository {
    @NonNull
    private final PageServiceDataSource dataSource;
    @NonNull
    private final AemRecipeDataMapper mapper;

    @Inject
    public RecipeLandingRepositoryImpl(@NonNull PageServiceDataSource dataSource,
                                       @NonNull AemRecipeDataMapper mapper) {
        this.dataSource = dataSource;
        this.mapper = mapper;
    }

    @Override
    @NonNull
    public Single<RecipeTile> getRecipes() {
        // The page path is fixed, so every call requests the same configuration and nothing is
        // cached here. mapper.map runs on each emitted response, and data source errors pass
        // through unchanged.
        return dataSource.retrieveRecipeLandingPageConfiguration("recipe-landing-screen.infinity")
                .map(mapper::map);
    }
}
