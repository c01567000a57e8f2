/*
 * Holds the data for one product detail: identifiers, pricing status, stock information, a
 * MabeProduct, quantity limits, tags, images and variants. Variants are themselves MabeDetail
 * objects, so a variant can carry its own variants and the data forms a tree. The constructor
 * stores each argument as given and the getters return the same list references, so changes made
 * to a returned list show up in this object.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;

import java.util.List;

public class MabeDetail {

    @NonNull
    private String code;

    @NonNull
    private String name;

    @NonNull
    private String slug;

    @NonNull
    private String url;

    @NonNull
    private StockStatus pricing;

    @NonNull
    private MabeProduct product;

    @NonNull
    private String summary;

    @NonNull
    private List<MabeDetail> variants;

    @NonNull
    private String brand;

    /**
     * Stored with no range check, so a consumer building a quantity choice cannot rely on
     * minQuantity not exceeding maxQuantity or on step being positive.
     */
    private int minQuantity;
    private int maxQuantity;
    private int step;

    private List<String> tags;

    private StockInfo stock;

    private List<MediaAsset> images;

    /**
     * The argument order differs from the field order: stock comes right after pricing, before
     * product.
     */
    public MabeDetail(@NonNull String code, @NonNull String name, @NonNull String slug, @NonNull String url, @NonNull StockStatus pricing, @NonNull StockInfo stock, @NonNull MabeProduct product, @NonNull String summary, @NonNull List<MabeDetail> variants, @NonNull String brand, int minQuantity, int maxQuantity, int step, List<String> tags, List<MediaAsset> images) {
        this.code = code;
        this.name = name;
        this.slug = slug;
        this.url = url;
        this.pricing = pricing;
        this.product = product;
        this.summary = summary;
        this.variants = variants;
        this.brand = brand;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        this.step = step;
        this.tags = tags;
        this.stock = stock;
        this.images = images;
    }

    @NonNull
    public String getSlug() {
        return slug;
    }

    public List<String> getTags() {
        return tags;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getStep() {
        return step;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    @NonNull
    public MabeProduct getProduct() {
        return product;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    @NonNull
    public StockStatus getPricing() {
        return pricing;
    }

    public StockInfo getStock() {
        return stock;
    }

    public List<MediaAsset> getImages() {
        return images;
    }

    @NonNull
    public List<MabeDetail> getVariants() {
        return variants;
    }
}
