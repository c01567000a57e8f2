package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped image entry, reused by Product.images and ThreeSixtyImageSet.images. Any field stays
 * null when its key is absent.
 */
public class ProductImage {

    @SerializedName("altText")
    private String altText;

    @SerializedName("format")
    private String format;

    /**
     * Accepts either "galleryIndex" or "index" from the JSON. If both appear, the value read last
     * wins; if neither appears, the index is null.
     */
    @SerializedName(value = "galleryIndex", alternate = "index")
    private Integer galleryIndex;

    @SerializedName("imageType")
    private String imageType;

    @SerializedName("url")
    private String url;

    /**
     * returns the alternative text of the product's image.
     */
    @Nullable
    public String getAltText() {
        return altText;
    }

    /**
     * returns the image format or null if not provided by the API.
     */
    @Nullable
    public String getFormat() {
        return format;
    }

    /**
     * returns the image number in the gallery.
     */
    @Nullable
    public Integer getGalleryIndex() {
        return galleryIndex;
    }

    /**
     * returns the image type.
     */
    @Nullable
    public String getImageType() {
        return imageType;
    }

    /**
     * returns the URL of the image or null if not provided by the API.
     */
    @Nullable
    public String getUrl() {
        return url;
    }
}
