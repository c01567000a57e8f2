/*
 * Holds one gender entry with id, value and dimension label strings; getValue() returns the JSON
 * Value text.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.rating;

import com.google.gson.annotations.SerializedName;

public class ReviewUserGender {

    @SerializedName("Id")
    private String genderId;

    @SerializedName("Value")
    private String genderValue;

    @SerializedName("DimensionLabel")
    private String dimensionLabel;

    public String getValue() {
        return genderValue;
    }
}
