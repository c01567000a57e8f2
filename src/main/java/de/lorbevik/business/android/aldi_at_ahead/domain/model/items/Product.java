/*
 * Models a catalogue product: title, brand, subtitle, an optional badge, price, quantity, image
 * URL and CatalogLists category. It also inherits the selected flag from SelectableItem. The
 * constructor fills every field except available, and afterwards only the title can be replaced,
 * through setTitle. ProductDetails extends this class and passes these same eight values up
 * through super.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLists;

public class Product extends SelectableItem {

    /**
     * Initialised to true before the constructor body runs; the constructor never overwrites it.
     */
    private boolean available = true;

    @NonNull
    private String title;

    @NonNull
    private String brand;

    @NonNull
    private String subtitle;

    @Nullable
    private String badge;

    /**
     * Stored as a binary double, so a decimal amount such as 0.10 is held only approximately.
     */
    private double price;

    private int quantity;

    @NonNull
    private String imageUrl;
    private CatalogLists category;

    public Product(@NonNull String title, @NonNull String brand, @NonNull String subtitle,
                   @Nullable String badge, double price, int quantity, @NonNull String imageUrl,
                   CatalogLists category) {
        this.title = title;
        this.brand = brand;
        this.subtitle = subtitle;
        this.badge = badge;
        this.price = price;
        this.quantity = quantity;
        this.imageUrl = imageUrl;
        this.category = category;
    }

    public double getPrice() {
        return price;
    }

    public CatalogLists getCategory() {
        return category;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getBrand() {
        return brand;
    }

    @Nullable
    public String getBadge() {
        return badge;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Stores the argument as given with no null check; the annotation only documents the
     * expectation.
     */
    public void setTitle(@NonNull String title) {
        this.title = title;
    }
}
