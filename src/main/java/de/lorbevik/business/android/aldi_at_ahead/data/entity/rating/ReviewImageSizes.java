/*
 * Groups up to three renditions of one review image, each a ReviewImage read from the keys large,
 * normal and thumbnail.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.rating;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ReviewImageSizes {

    @Nullable
    @SerializedName("large")
    private ReviewImage large;

    @Nullable
    @SerializedName("normal")
    private ReviewImage normal;

    @SerializedName("thumbnail")
    private ReviewImage thumbnail;

    @Nullable
    public ReviewImage getLarge() {
        return large;
    }

    @Nullable
    public ReviewImage getNormal() {
        return normal;
    }

    /**
     * Returns the parsed field directly; the NonNull mark relies on the JSON always carrying
     * thumbnail.
     */
    @NonNull
    public ReviewImage getThumbnail() {
        return thumbnail;
    }
}
