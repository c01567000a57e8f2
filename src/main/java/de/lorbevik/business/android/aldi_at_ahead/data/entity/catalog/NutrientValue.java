package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped nutrient row. Only order is primitive; all other fields are null when their keys are
 * missing.
 */
public class NutrientValue {

    @SerializedName("component")
    private String component;
    @SerializedName("measurementUnit")
    private String measurementUnit;
    @SerializedName("nutrientType")
    private String nutrientType;
    /**
     * A primitive int, so a missing key yields 0. Rows without an order then sort together with
     * rows that explicitly send 0.
     */
    @SerializedName("order")
    private int order;
    @SerializedName("quantityContained")
    private Double quantityContained;

    /**
     * returns the name of the product component.
     */
    public String getComponent() {
        // Not marked @Nullable, but it returns null when "component" is absent.
        return component;
    }

    /**
     * returns the nutritional element measurement unit or null if not provided by the API.
     */
    @Nullable
    public String getMeasurementUnit() {
        return measurementUnit;
    }

    /**
     * returns the nutritional element type or null if not provided by the API.
     */
    @Nullable
    public String getNutrientType() {
        return nutrientType;
    }

    /**
     * returns the display order of the nutritional element.
     */
    public int getOrder() {
        return order;
    }

    /**
     * returns the quantity of nutritional element or null if not provided by the API.
     */
    @Nullable
    public Double getQuantityContained() {
        return quantityContained;
    }
}
