/*
 * Describes one offer for display with an id, title, image URL, price and expiry, all kept as
 * strings, so no formatting or parsing happens here.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys;

import androidx.annotation.NonNull;

public class SpecialBuy {

    @NonNull
    private String id;
    @NonNull
    private String title;
    @NonNull
    private String imageUrl;
    @NonNull
    private String price;
    @NonNull
    private String expiry;

    /**
     * This constructor leaves expiry unassigned, so getExpiry returns null for objects built this
     * way; only the five-argument constructor sets it.
     */
    public SpecialBuy(@NonNull String id, @NonNull String title, @NonNull String imageUrl,
                      @NonNull String price) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.price = price;
    }

    public SpecialBuy(@NonNull String id, @NonNull String title, @NonNull String imageUrl,
                      @NonNull String price, @NonNull String expiry) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.price = price;
        this.expiry = expiry;
    }

    @NonNull
    public String getExpiry() {
        return expiry;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getPrice() {
        return price;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }
}
