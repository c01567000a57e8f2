/*
 * Gson-mapped catalog product: its code, name and texts, order limits, a nested Price, stock,
 * images and media assets, plus a list of Variant objects. Variant reads the same JSON keys for
 * these fields but has no variants list of its own, so the nesting stops at one level. The getters
 * return the stored references, not copies.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.ProductImage;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Stock;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import java.util.ArrayList;
import java.util.List;

public class Product {

    @SerializedName("asset")
    private String asset;

    @SerializedName("assets")
    private ArrayList<MediaAsset> assets;

    @SerializedName("code")
    private String code;

    @SerializedName("images")
    private List<ProductImage> images;

    /**
     * Read from the JSON key variantLongDescription even at product level, the same key Variant
     * uses.
     */
    @SerializedName("variantLongDescription")
    private String longDescription;

    /**
     * Both order limits are primitive ints: a missing key gives 0, so a zero here cannot be told
     * apart from an absent limit.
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
     * Stored under the JSON key price but exposed through getPriceData, while Variant maps the
     * same key to getPrice. Code that reads prices from both types must call different getters.
     */
    @SerializedName("price")
    private Price priceData;

    @SerializedName("stock")
    private Stock stock;

    @SerializedName("url")
    private String url;

    @SerializedName("variantType")
    private String variantType;

    @SerializedName("variants")
    private List<Variant> variants;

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
    public String getOptionLabel() {
        return optionLabel;
    }

    @Nullable
    public Price getPriceData() {
        return priceData;
    }

    @Nullable
    public Stock getStock() {
        return stock;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public List<Variant> getVariants() {
        return variants;
    }
}
