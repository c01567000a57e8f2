/*
 * Describes one page of a product listing. It holds the listing's own id, name, code, details and
 * stock, the ProductItem entries on this page, a currency string, the page number, the total
 * count, the page size, and optional categories and promotions. The constructor stores every
 * argument as passed, list references included, and each accessor returns the stored value
 * directly. None of the paging values are computed or checked against each other or against the
 * length of items.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogEntry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import java.util.List;

public class ProductListing {

    @NonNull
    private String id;
    @NonNull
    private String name;
    @NonNull
    private String code;
    @NonNull
    private ProductDetails details;
    @NonNull
    private StockInfo stock;
    @NonNull
    private List<ProductItem> items;
    /**
     * A single currency string for the whole listing. ProductItem itself carries no currency.
     */
    @NonNull
    private String currency;
    @NonNull
    private String subtitle;
    @NonNull
    private String description;
    /**
     * Stored as given. Nothing here fixes whether page numbering starts at zero or one.
     */
    private int page;
    /**
     * totalCount and pageSize are primitive ints, so they default to 0 and cannot be null.
     */
    @NonNull
    private int totalCount;
    @NonNull
    private int pageSize;
    /**
     * categories and promotions have no nullness annotation on the field or on their constructor
     * parameters. They keep the reference the caller passed, which may be null.
     */
    private List<CatalogEntry> categories;
    private List<MediaAsset> promotions;

    public ProductListing(
            @NonNull String id,
            @NonNull String name,
            @NonNull String code,
            @NonNull ProductDetails details,
            @NonNull de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo stock,
            @NonNull List<ProductItem> items,
            @NonNull String currency,
            @NonNull String subtitle,
            @NonNull String description,
            int page,
            int totalCount,
            int pageSize,
            List<CatalogEntry> categories,
            List<MediaAsset> promotions) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.details = details;
        this.stock = stock;
        // The caller's list is stored directly, so items() returns the same list object, not a
        // snapshot.
        this.items = items;
        this.currency = currency;
        this.subtitle = subtitle;
        this.description = description;
        this.page = page;
        this.totalCount = totalCount;
        this.pageSize = pageSize;
        this.categories = categories;
        this.promotions = promotions;
    }

    @NonNull
    public String description() {
        return description;
    }

    @NonNull
    public String code() {
        return code;
    }

    /**
     * The accessor has no nullness annotation, matching the unannotated field, so callers should
     * allow for null.
     */
    public List<CatalogEntry> categories() {
        return categories;
    }

    @NonNull
    public String name() {
        return name;
    }

    public int pageSize() {
        return pageSize;
    }

    public int totalCount() {
        return totalCount;
    }

    @NonNull
    public String id() {
        return id;
    }

    @NonNull
    public String currency() {
        return currency;
    }

    @NonNull
    public ProductDetails details() {
        return details;
    }

    @NonNull
    public List<MediaAsset> promotions() {
        return promotions;
    }

    public int page() {
        return page;
    }

    @NonNull
    public StockInfo stock() {
        return stock;
    }

    @NonNull
    public String subtitle() {
        return subtitle;
    }

    @NonNull
    public List<ProductItem> items() {
        return items;
    }
}
