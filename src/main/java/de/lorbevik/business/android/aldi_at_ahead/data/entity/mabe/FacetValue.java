/*
 * Gson-mapped single value within a Facet, holding its code, display name, hit count and selection
 * state.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class FacetValue {

    @SerializedName("code")
    private String code;

    /**
     * A primitive, so a missing key yields 0 rather than null.
     */
    @SerializedName("count")
    private int count;

    @SerializedName("name")
    private String name;

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("selected")
    private boolean selected;

    @NonNull
    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
