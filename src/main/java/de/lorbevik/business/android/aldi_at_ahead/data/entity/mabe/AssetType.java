/*
 * Gson-mapped asset type whose identity is its code alone. Both equals and hashCode use only code,
 * so two instances with the same code but different labels count as equal, and a HashSet keeps
 * just one of them.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AssetType {

    @SerializedName("asset_type_code")
    private String code;

    /**
     * Not part of equals or hashCode, so a differing label never separates two instances.
     */
    @SerializedName(value = "asset_type_label")
    private String pdfTitle;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AssetType other = (AssetType) obj;
        // Objects.equals treats two null codes as equal, so instances read from JSON that lacks
        // asset_type_code all match each other.
        return Objects.equals(code, other.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }


    public String getCode() {
        return code;
    }

    public String getPdfTitle() {
        return pdfTitle;
    }
}
