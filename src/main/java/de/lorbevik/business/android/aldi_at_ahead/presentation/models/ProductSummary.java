/*
 * Carries a product's summary data for display: identifier, title, price, stock, image list and
 * URL, count, note and description. Values come in through one of two constructors and are read
 * back through getters. There are no setters, so nothing changes after construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Class pojo
 */

public class ProductSummary {

    private int count;
    @NonNull
    private final String sku;
    @NonNull
    private final String title;
    private String description;
    /**
     * Stored by reference as passed, so getImages hands back the caller's own list.
     */
    @NonNull
    private final List<String> images;
    private String note;
    private final double price;
    private final int stock;
    /**
     * May be null, unlike the image list, which is annotated non-null.
     */
    @Nullable
    private final String imageUrl;

    /**
     * Sets every field except description, which stays null.
     */
    public ProductSummary(@NonNull String sku, double price, @Nullable String imageUrl, @NonNull List<String> images, @NonNull String title, int stock, int count, String note) {
        this.sku = sku;
        this.price = price;
        this.imageUrl = imageUrl;
        this.images = images;
        this.title = title;
        this.stock = stock;
        this.count = count;
        this.note = note;
    }

    public ProductSummary(@NonNull String sku, double price, @Nullable String imageUrl, @NonNull List<String> images, @NonNull String title, String note, int stock) {
        this.sku = sku;
        this.price = price;
        this.imageUrl = imageUrl;
        this.images = images;
        this.title = title;
        this.description = note;
        this.stock = stock;
    }

    @NonNull
    public List<String> getImages() {
        return images;
    }

    public int getStock() {
        return stock;
    }

    public String getNote() {
        return note;
    }

    public double getPrice() {
        return price;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    public int getCount() {
        return count;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }
}
