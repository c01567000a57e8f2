/*
 * Holds a Gson-mapped image set for a product: a base URL, a dimensions string and a list of
 * ProductImage entries, each returned unchanged by its getter.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThreeSixtyImageSet {

    @SerializedName("baseUrl")
    private String baseUrl;

    @SerializedName("dimensions")
    private String dimensions;

    @SerializedName("images")
    private List<ProductImage> images;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getDimensions() {
        return dimensions;
    }

    public List<ProductImage> getImages() {
        return images;
    }
}
