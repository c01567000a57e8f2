/*
 * Media entry whose assetType, mime and url fields Gson fills from JSON keys of the same names;
 * description carries no such annotation and is changed here only through setDescription.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class MediaAsset {

    @SerializedName("assetType")
    private String assetType;

    @SerializedName("mime")
    private String mime;

    @SerializedName("url")
    private String url;

    @NonNull
    private String description;


    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getAssetType() {
        // Trims surrounding whitespace on every call, so stray spaces in the stored value do not
        // affect callers that compare asset types.
        return assetType.trim();
    }

    @NonNull
    public String getMime() {
        return mime;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public void setDescription(@NonNull String description) {
        this.description = description;
    }
}
