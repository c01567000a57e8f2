/*
 * Wraps the Sizes object of one review image, so callers reach a rendition through getSizes() and
 * then large, normal or thumbnail.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.rating;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ReviewImageWrapper {

    @NonNull
    @SerializedName("Sizes")
    private ReviewImageSizes sizes;

    @NonNull
    public ReviewImageSizes getSizes() {
        return sizes;
    }
}
