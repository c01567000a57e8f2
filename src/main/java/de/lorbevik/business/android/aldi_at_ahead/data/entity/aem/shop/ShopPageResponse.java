/*
 * Top-level wrapper that exposes the shop page found under the JSON key "page".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ShopPageResponse {
    @SerializedName("page")
    private ShopPage page;

    @NonNull
    public ShopPage getPage() {
        return page;
    }
}
