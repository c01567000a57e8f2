/*
 * Converts NutritionalInformation into the list of its nutrients, each one converted by
 * NutrientDataMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.NutritionalInformation;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogPrice;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapListOrDefault;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NutritionalInformationDataMapper extends AbstractMapper<NutritionalInformation, List<CatalogPrice>> {

    @NonNull
    private NutrientDataMapper nutrientDataMapper;

    @Inject
    public NutritionalInformationDataMapper(@NonNull NutrientDataMapper nutrientDataMapper) {
        this.nutrientDataMapper = nutrientDataMapper;
    }

    @NonNull
    @Override
    public List<CatalogPrice> mapItem(@NonNull NutritionalInformation value) {
        // The empty list is the fallback given to mapListOrDefault for the nutrient list.
        // CatalogProductDataMapper sends the whole NutritionalInformation here but builds the
        // calorie text from the same object itself.
        return mapListOrDefault(
                nutrientDataMapper, value.getNutrients(), Collections.<CatalogPrice>emptyList());
    }
}
