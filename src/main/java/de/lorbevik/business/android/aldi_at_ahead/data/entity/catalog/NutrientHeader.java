package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped nutrient header. Its two numeric fields are primitive and default to 0 when their
 * keys are missing.
 */
public class NutrientHeader {

    @SerializedName("measurementUnitCode")
    private String measurementUnitCode;
    /**
     * A missing "nutrientBasisQuantity" reads as 0, so a zero here may mean "not sent".
     */
    @SerializedName("nutrientBasisQuantity")
    private int nutrientBasisQuantity;
    /**
     * A primitive double that defaults to 0.0 when absent. Dividing by it gives Infinity or NaN
     * rather than an exception.
     */
    @SerializedName("servingSize")
    private double servingSize;
    @SerializedName("servingSizeDescription")
    private String servingSizeDescription;
    @SerializedName("servingSizeUOM")
    private String servingSizeUOM;

    /**
     * returns the measurement unit code or null if not provided by the API.
     */
    @Nullable
    public String getMeasurementUnitCode() {
        return measurementUnitCode;
    }

    /**
     * returns the nutritional basis quantity.
     */
    public int getNutrientBasisQuantity() {
        return nutrientBasisQuantity;
    }

    /**
     * returns the serving size.
     */
    @Nullable
    public double getServingSize() {
        return servingSize;
    }

    /**
     * returns the serving size description or null if not provided by the API.
     */
    @Nullable
    public String getServingSizeDescription() {
        return servingSizeDescription;
    }

    /**
     * returns the serving size unit of measure.
     */
    public String getServingSizeUOM() {
        // Returns null when "servingSizeUOM" is missing, although the getter is not annotated.
        return servingSizeUOM;
    }
}
