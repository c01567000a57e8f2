package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pairs one nutrient header with the list of nutrient rows. Either part can be null.
 */
public class NutritionalInformation {

    @SerializedName("nutrientHeader")
    private NutrientHeader nutrientHeaderEntity;
    @SerializedName("nutrients")
    private List<NutrientValue> nutrients;

    /**
     * returns the nutrient header entity.
     */
    public NutrientHeader getNutrientHeaderEntity() {
        return nutrientHeaderEntity;
    }

    /**
     * returns a list of nutritional information elements or null if not provided by the API.
     */
    @Nullable
    public List<NutrientValue> getNutrients() {
        return nutrients;
    }
}
