/*
 * Pairs an int quantity with a ProductDetails item from the items package; setItem can swap the
 * item while the quantity stays as constructed.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.cart;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;

public class CartLine {
    private int quantity;
    @NonNull
    private ProductDetails item;
    

    public CartLine(int quantity, @NonNull ProductDetails item) {
        this.quantity = quantity;
        this.item = item;
    }
    @NonNull
    public ProductDetails getItem() {
        return item;
    }
    /**
     * Replaces only the product reference; the quantity is left unchanged.
     */
    public void setItem(@NonNull ProductDetails item) {
        this.item = item;
    }
}
