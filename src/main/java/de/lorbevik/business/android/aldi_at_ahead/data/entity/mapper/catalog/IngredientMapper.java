/*
 * Converts one recipe ingredient entity into a PriceDetail, substituting a neutral value for each
 * field the source leaves null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.RecipeIngredient;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.PriceDetail;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class IngredientMapper extends AbstractMapper<RecipeIngredient, PriceDetail> {

    @Inject
    public IngredientMapper() {
    }

    @NonNull
    @Override
    public PriceDetail map(@NonNull RecipeIngredient recipeIngredient) {
        // Arguments run display order, name, base quantity, unit, displayed quantity and grouping;
        // numeric fields fall back to 0 and 0.0, text fields to an empty string.
        return new PriceDetail(
                ValueUtils.firstNonNull(recipeIngredient.getDisplayOrder(), 0),
                ValueUtils.firstNonNull(recipeIngredient.getName(), ""),
                ValueUtils.firstNonNull(recipeIngredient.getBaseQuantity(), 0.00d),
                ValueUtils.firstNonNull(recipeIngredient.getUom(), ""),
                ValueUtils.firstNonNull(recipeIngredient.getBaseQuantityDisplayed(), ""),
                ValueUtils.firstNonNull(recipeIngredient.getIngredientGrouping(), ""));
    }
}
