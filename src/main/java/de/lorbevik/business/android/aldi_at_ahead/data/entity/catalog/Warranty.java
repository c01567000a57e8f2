package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped warranty entry. Value is kept as a String, so callers must parse any number it
 * contains. All three fields are null when their keys are absent.
 */
public class Warranty {
    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    @SerializedName("value")
    private String value;

    /**
     * returns the warranty code.
     */
    @Nullable
    public String getCode() {
        return code;
    }

    /**
     * returns the warranty description or null if not provided by the API.
     */
    @Nullable
    public String getDescription() {
        return description;
    }

    /**
     * returns the warranty value.
     */
    @Nullable
    public String getValue() {
        return value;
    }
}
