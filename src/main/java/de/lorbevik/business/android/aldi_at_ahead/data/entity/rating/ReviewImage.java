/*
 * Holds one image entry, an id and a URL, read from the JSON keys Id and Url; either may be null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.rating;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ReviewImage {

    @SerializedName("Id")
    @Nullable
    private String photoId;

    @Nullable
    @SerializedName("Url")
    private String photoUrl;

    @Nullable
    public String getUrl() {
        return photoUrl;
    }
}
