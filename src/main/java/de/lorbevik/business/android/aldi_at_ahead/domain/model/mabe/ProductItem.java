/*
 * Groups one product entry: its id, name, code and texts, a ProductDetails with the catalogue
 * data, a StockInfo, a rank, minimum and maximum quantities, CatalogEntry categories and
 * MediaAsset promotions. The constructor stores each argument as passed, list references included,
 * and every accessor returns the stored value directly. Nothing here compares minQuantity with
 * maxQuantity or sorts by rank, so these values stay exactly as the caller gave them.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogEntry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import java.util.List;

public class ProductItem {

    @NonNull
    private String id;
    @NonNull
    private String name;
    @NonNull
    private String code;
    /**
     * Points to a full ProductDetails object, which may be the shared ProductDetails.EMPTY
     * instance.
     */
    @NonNull
    private ProductDetails details;
    @NonNull
    private StockInfo stock;
    @NonNull
    private String subtitle;
    @NonNull
    private String description;
    /**
     * Stored unchanged. Any ordering by rank is up to the code that uses the items.
     */
    private int rank;
    @NonNull
    private int minQuantity;
    @NonNull
    private int maxQuantity;
    @NonNull
    private List<CatalogEntry> categories;
    /**
     * Has no nullness annotation on the field or on its constructor parameter, and is stored as
     * the reference passed.
     */
    private List<MediaAsset> promotions;

    public ProductItem(@NonNull String id,
                       @NonNull String name,
                       @NonNull String code,
                       @NonNull ProductDetails details,
                       @NonNull de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo stock,
                       @NonNull String subtitle,
                       @NonNull String description,
                       int rank,
                       int minQuantity,
                       int maxQuantity,
                       @NonNull List<CatalogEntry> categories,
                       List<MediaAsset> promotions
    ) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.details = details;
        this.stock = stock;
        this.subtitle = subtitle;
        this.description = description;
        this.rank = rank;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        // The list reference is kept, not copied, so later changes to the caller's list show
        // through categories().
        this.categories = categories;
        this.promotions = promotions;
    }

    @NonNull
    public String description() {
        return description;
    }

    @NonNull
    public String id() {
        return id;
    }

    @NonNull
    public List<CatalogEntry> categories() {
        return categories;
    }

    @NonNull
    public String code() {
        return code;
    }

    public int maxQuantity() {
        // Returned as given. There is no check that it is at least minQuantity.
        return maxQuantity;
    }

    public int minQuantity() {
        return minQuantity;
    }

    @NonNull
    public String name() {
        return name;
    }

    @NonNull
    public ProductDetails details() {
        return details;
    }

    public int rank() {
        return rank;
    }

    @NonNull
    public List<MediaAsset> promotions() {
        return promotions;
    }

    @NonNull
    public StockInfo stock() {
        return stock;
    }

    @NonNull
    public String subtitle() {
        return subtitle;
    }

}
