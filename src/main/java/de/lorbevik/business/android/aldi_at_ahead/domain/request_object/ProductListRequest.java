/*
 * Wraps product strings for Gson under the key productList; the caller's list is kept by
 * reference, not copied.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request object carrying a product list.
 */

public class ProductListRequest {

    @SerializedName("productList")
    private List<String> productList;

    public ProductListRequest(List<String> productList) {
        this.productList = productList;
    }
}
