/*
 * Converts one NutrientValue into a CatalogPrice that holds its unit, nutrient type, quantity,
 * order and component.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.NutrientValue;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogPrice;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import javax.inject.Inject;

public class NutrientDataMapper extends AbstractMapper<NutrientValue, CatalogPrice> {

    @Inject
    public NutrientDataMapper() {

    }

    @NonNull
    @Override
    public CatalogPrice mapItem(@NonNull NutrientValue value) {
        // Text fields default to an empty string and the quantity defaults to 0.0. The order is
        // passed through with no default.
        return new CatalogPrice(firstNonNull(value.getMeasurementUnit(), ""),
                firstNonNull(value.getNutrientType(), ""),
                firstNonNull(value.getQuantityContained(), 0.0),
                value.getOrder(),
                firstNonNull(value.getComponent(), ""));
    }
}
