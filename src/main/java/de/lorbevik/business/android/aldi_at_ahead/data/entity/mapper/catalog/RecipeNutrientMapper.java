/*
 * Converts one nutrient value into a CatalogAttribute holding order, nutrient type and a text of
 * quantity plus unit.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.NutrientValue;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogAttribute;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

/**
 * The recipe nutrient data mapper
 */
public class RecipeNutrientMapper extends AbstractMapper<NutrientValue, CatalogAttribute> {

    @Inject
    public RecipeNutrientMapper() {
    }

    @NonNull
    @Override
    public CatalogAttribute map(@NonNull NutrientValue nutrientValue) {
        // The value joins quantity and unit with one space. For example, quantity 12.5 and unit
        // "g" give "12.5 g". Order defaults to 0 and the nutrient type to an empty string.
        return new CatalogAttribute(
                ValueUtils.firstNonNull(nutrientValue.getOrder(), 0),
                ValueUtils.firstNonNull(nutrientValue.getNutrientType(), ""),
                ValueUtils.firstNonNull(nutrientValue.getQuantityContained() + " " + nutrientValue.getMeasurementUnit(), "")
        );
    }
}
