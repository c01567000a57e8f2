/*
 * Converts a CatalogItem into a Recipe, mapping its badges with the injected BadgesDataMapper and
 * replacing missing text and numeric fields with defaults.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgesDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

/**
 * Responsible for mapping from data {@link CatalogItem} to model {@link Recipe}
 */
public class RecipeDataMapper extends AbstractMapper<CatalogItem, Recipe> {

    public static final String RECIPE_TYPE = "recipe";

    @NonNull
    private BadgesDataMapper badgesDataMapper;

    @Inject
    public RecipeDataMapper(@NonNull BadgesDataMapper badgesDataMapper) {
        this.badgesDataMapper = badgesDataMapper;
    }

    @NonNull
    @Override
    public Recipe map(@NonNull CatalogItem catalogItem) {
        // The main image, description, cook time and preparation time are passed through as given
        // and may be null, while the total time is parsed with parseIntOrDefault and falls back to
        // 0. A missing difficulty becomes "Missing Difficulty" and missing ratings become 0.0 and
        // 0. Badges go through mapNullable, and the boolean argument is always false.
        return new Recipe(
                ValueUtils.firstNonNull(catalogItem.getCode(), ""),
                ValueUtils.firstNonNull(catalogItem.getContentType(), ""),
                ValueUtils.firstNonNull(catalogItem.getName(), ""),
                catalogItem.getMainImage(),
                ValueUtils.firstNonNull(catalogItem.getAverageStarRating(), 0.0),
                ValueUtils.firstNonNull(catalogItem.getTotalStarRating(), 0),
                catalogItem.getDescription(),
                catalogItem.getCookTime(),
                catalogItem.getPreparationTime(),
                ValueUtils.parseIntOrDefault(catalogItem.getTotalTime(), 0),
                ValueUtils.firstNonNull(catalogItem.getDifficultyLevel(), "Missing Difficulty"),
                false,
                ValueUtils.firstNonNull(catalogItem.getMarketingName(), ""),
                ValueUtils.mapNullable(badgesDataMapper, catalogItem.getBadges()),
                ValueUtils.firstNonNull(catalogItem.getMboxId(), "")
        );
    }
}
