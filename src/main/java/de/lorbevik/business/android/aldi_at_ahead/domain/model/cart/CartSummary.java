/*
 * Describes a whole cart: title, currency, subtitle, item count, an availability flag, a promotion
 * and the list of CartLine entries. The promotion uses ProductDetails from the mabe package, which
 * is a different type from the items-package ProductDetails held in each CartLine. Only the
 * entries list can be replaced after construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.cart;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails;

import java.util.List;

public class CartSummary {
    @NonNull
    private String title;
    @NonNull
    private String currency;
    @NonNull
    private String subtitle;
     private int count;
    private ProductDetails promotion;
    @NonNull
    private List<CartLine> entries;
    @NonNull
    private boolean available;

    /**
     * The promotion (the cart price) has no nullness annotation, so callers of getPromotion
     * should handle null.
     */
    public CartSummary(@NonNull String title, int count, ProductDetails promotion, @NonNull List<CartLine> entries, @NonNull String currency, @NonNull String subtitle, @NonNull boolean available) {
        this.title = title;
        // Count is stored as passed and not derived from entries, so after setEntries it can
        // differ from entries.size(); for example, a count of 3 stays 3 after two lines are set.
        this.count = count;
        this.promotion = promotion;
        this.entries = entries;
        this.currency = currency;
        this.subtitle = subtitle;
        this.available = available;
    }
    @NonNull
    public String getTitle() {
        return title;
    }
    @NonNull
    public String getCurrency() {
        return currency;
    }
    @NonNull
    public List<CartLine> getEntries() {
        return entries;
    }
    public ProductDetails getPromotion() {
        return promotion;
    }
    public int getCount() {
        return count;
    }
    public boolean isAvailable() {
        return available;
    }

    /**
     * Replaces the list reference without updating count, so callers needing a consistent total
     * must recompute it themselves.
     */
    public void setEntries(@NonNull List<CartLine> entries) {
        this.entries = entries;
    }
}
