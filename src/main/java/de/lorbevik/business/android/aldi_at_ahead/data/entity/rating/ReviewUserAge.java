/*
 * Holds one age entry with id, value, value label and dimension label strings; only the value
 * label is exposed, through getLabel().
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.rating;

import com.google.gson.annotations.SerializedName;

public class ReviewUserAge {

    @SerializedName("Id")
    private String ageId;

    @SerializedName("ValueLabel")
    private String ageLabel;

    @SerializedName("DimensionLabel")
    private String dimensionLabel;

    @SerializedName("Value")
    private String value;

    public String getLabel() {
        return ageLabel;
    }
}
