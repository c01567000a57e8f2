/*
 * Gson-mapped product variant that uses the same JSON keys as Product, apart from variantType and
 * variants. It carries its own texts, order limits, price, stock, images and media assets, but no
 * further variants. The getters return the stored objects as read.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.ProductImage;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Stock;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import java.util.ArrayList;
import java.util.List;

public class Variant {

    @SerializedName("asset")
    private String asset;

    @SerializedName("assets")
    private ArrayList<MediaAsset> assets;

    @SerializedName("code")
    private String code;

    @SerializedName("images")
    private List<ProductImage> images;

    @SerializedName("variantLongDescription")
    private String longDescription;

    /**
     * Primitive ints: absent keys leave 0 for both limits, so callers cannot distinguish a missing
     * limit from a limit of zero.
     */
    @SerializedName("maxOrderQuantity")
    private int maxOrderQuantity;

    @SerializedName("minOrderQuantity")
    private int minOrderQuantity;

    @SerializedName("name")
    private String name;

    @SerializedName("optionLabel")
    private String optionLabel;

    /**
     * Same JSON key as Product's priceData field, but named price here with getter getPrice, so
     * code that handles both types must call different getters.
     */
    @SerializedName("price")
    private Price price;

    @SerializedName("stock")
    private Stock stock;

    @SerializedName("url")
    private String url;

    @Nullable
    public String getAsset() {
        return asset;
    }

    public ArrayList<MediaAsset> getAssets() {
        return assets;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    public List<ProductImage> getImages() {
        return images;
    }

    @Nullable
    public String getLongDescription() {
        return longDescription;
    }

    @Nullable
    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    @Nullable
    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public Price getPrice() {
        return price;
    }

    @Nullable
    public Stock getStock() {
        return stock;
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
