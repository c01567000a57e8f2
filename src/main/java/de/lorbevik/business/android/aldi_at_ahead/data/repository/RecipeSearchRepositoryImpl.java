/*
 * Recipe search repository built on the shared search results base class, which it gives the data
 * source, the mapper and a fixed "RECIPE" argument.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.SearchResultDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.RecommendationRepository;

import javax.inject.Inject;

public class RecipeSearchRepositoryImpl extends AbstractSearchResultsRepository<Recipe> implements RecommendationRepository {
    @Inject
    public RecipeSearchRepositoryImpl(@NonNull SearchResultsDataSource dataSource, @NonNull SearchResultDataMapper mapper) {
        // No methods are added here, so all search behaviour comes from the base class configured
        // with "RECIPE".
        super(dataSource, mapper, "RECIPE");
    }
}
