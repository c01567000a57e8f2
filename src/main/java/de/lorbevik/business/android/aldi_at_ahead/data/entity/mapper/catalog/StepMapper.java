/*
 * Converts one recipe step entity into a CatalogOption holding its order, description and
 * headline.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.RecipeStep;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogOption;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

/**
 * The recipe step data mapper
 */
public class StepMapper extends AbstractMapper<RecipeStep, CatalogOption> {

    @Inject
    public StepMapper() {
    }

    @NonNull
    @Override
    public CatalogOption map(@NonNull RecipeStep recipeStep) {
        // Arguments run step order, description and headline. Order falls back to 0 and both texts
        // to an empty string.
        return new CatalogOption(
                ValueUtils.firstNonNull(recipeStep.getStepOrder(), 0),
                ValueUtils.firstNonNull(recipeStep.getStepDescription(), ""),
                ValueUtils.firstNonNull(recipeStep.getStepHeadline(), "")
        );
    }
}
