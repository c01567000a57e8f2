/*
 * Holds a short product entry: its id, its name, a full ProductDetails, an image URL and an
 * availability flag. Each value is set once by the constructor and read through a same-named
 * accessor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe;

import androidx.annotation.NonNull;

public class ProductSummary {

    @NonNull
    private String id;
    @NonNull
    private String name;
    @NonNull
    private ProductDetails details;
    @NonNull
    private String imageUrl;
    private boolean available;

    public ProductSummary(
            @NonNull String id,
            @NonNull String name,
            @NonNull ProductDetails details,
            @NonNull String imageUrl,
            boolean available) {
        this.id = id;
        this.name = name;
        // Stores a reference to the caller's ProductDetails, which may be the shared
        // ProductDetails.EMPTY.
        this.details = details;
        this.imageUrl = imageUrl;
        this.available = available;
    }

    @NonNull
    public String id() {
        return id;
    }

    @NonNull
    public String imageUrl() {
        return imageUrl;
    }

    @NonNull
    public String name() {
        return name;
    }

    @NonNull
    public ProductDetails details() {
        return details;
    }

    public boolean available() {
        return available;
    }
}
