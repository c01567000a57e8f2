/*
 * Supplies the category screen configuration as a CategoryModel. It passes category, country and
 * version unchanged to CategoryDataSource and converts the result with PropositionDataMapper. No
 * caching or error handling is added here, so a data-source failure surfaces as an error of the
 * returned Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CategoryDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PropositionDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.CategoryModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.MabeRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class CategoryRepositoryImpl implements MabeRepository {

    @NonNull
    private final CategoryDataSource categoryDataSource;
    @NonNull
    private final PropositionDataMapper categoryMapper;

    @Inject
    public CategoryRepositoryImpl(@NonNull CategoryDataSource categoryDataSource,
                                  @NonNull PropositionDataMapper categoryMapper) {
        this.categoryDataSource = categoryDataSource;
        this.categoryMapper = categoryMapper;
    }

    @NonNull
    @Override
    public Single<CategoryModel> getMabeInfo(@NonNull String category, @NonNull String country, @NonNull String version) {
        // An exception thrown by the mapper also ends the Single with an error rather than a
        // value.
        return categoryDataSource.retrieveSubcategoryScreenConfiguration(category, country, version).map(categoryMapper::map);

    }

}
