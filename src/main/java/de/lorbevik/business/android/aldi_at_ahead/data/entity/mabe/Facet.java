/*
 * Gson-mapped search facet: a code, a type and a display name, plus the list of FacetValue entries
 * it offers, each with its own count and selected flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Facet {

    @SerializedName("code")
    private String code;

    @SerializedName("facetType")
    private String facetType;

    @SerializedName("name")
    private String name;

    /**
     * getValues returns this list object as Gson created it.
     */
    @SerializedName("values")
    private List<FacetValue> values;

    @NonNull
    public String getCode() {
        return code;
    }

    public String getFacetType() {
        return facetType;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public List<FacetValue> getValues() {
        return values;
    }
}
