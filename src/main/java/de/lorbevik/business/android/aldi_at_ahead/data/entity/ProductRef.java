/*
 * Wraps a single product id read from the JSON key "id".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

public class ProductRef {

    @SerializedName("id")
    private String productId;

    public ProductRef() {}

    public String getProductId() {
        return productId;
    }
}
