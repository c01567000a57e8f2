/*
 * Turns a Recipe into a ListingItem for list display. Each call blocks on the configuration
 * repository to read the app configuration and writes a derived flag back onto the recipe, so
 * mapping modifies its input. It then copies recipe fields into the item, together with a star
 * rating that RatingMapper builds from getPrice() and a single catalog value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.recipe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLists;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.RatingMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class RecipeListItemViewMapper extends BaseMapper<Recipe, ListingItem> {

    @NonNull
    private final RatingMapper ratingMapper;
    @NonNull
    private final ConfigurationRepository configurationRepository;

    @Inject
    public RecipeListItemViewMapper(@NonNull RatingMapper ratingMapper, @NonNull ConfigurationRepository configurationRepository) {
        this.ratingMapper = ratingMapper;
        this.configurationRepository = configurationRepository;
    }

    /**
     * fetches the catalog value, at the moment only the first occurrence.
     */
    private String getFirstCatalogValue(@Nullable CatalogLists catalogLists) {
        // Checks tags, then brands, then categories, then colors, and returns the first element of
        // the first non-empty list. A null catalogLists, or all four lists empty, yields an empty
        // string. Example: with empty tags and brands ["X"], the result is "X" even when
        // categories hold values.
        return (catalogLists != null && CollectionUtils.isNotEmpty(catalogLists.getTags())) ? catalogLists.getTags().get(0) :
                (catalogLists != null && CollectionUtils.isNotEmpty(catalogLists.getBrands())) ? catalogLists.getBrands().get(0) :
                        (catalogLists != null && CollectionUtils.isNotEmpty(catalogLists.getCategories())) ? catalogLists.getCategories().get(0) :
                                (catalogLists != null && CollectionUtils.isNotEmpty(catalogLists.getColors())) ? catalogLists.getColors().get(0) : "";
    }

    @NonNull
    @Override
    public ListingItem map(@NonNull Recipe recipe) {
        // The configuration value is used without a check, so it must already hold an
        // AppConfigurationModel when a recipe is mapped.
        AppConfigurationModel model = configurationRepository.getConfigurationModel().blockingGet();
        // The flag is true only when both account and debug are enabled. It is then read back from
        // the recipe as the first ListingItem argument.
        recipe.setSelected2(model.isAccountEnabled() && model.isDebugEnabled());
        // A null badge or null link becomes an empty string. The twelfth constructor argument is
        // always false.
        return new ListingItem(recipe.isSelected2(), recipe.getTitle(), recipe.getBrand(), recipe.getSubtitle(), ValueUtils.firstNonNull(recipe.getBadge(), ""), ratingMapper.mapRating(recipe.getPrice()),
                recipe.getQuantity(), getFirstCatalogValue(recipe.getCategory()), recipe.getServings(), recipe.getDescription(), recipe.isSelected(),   false, ValueUtils.firstNonNull(recipe.getLink(), ""));
    }
}
