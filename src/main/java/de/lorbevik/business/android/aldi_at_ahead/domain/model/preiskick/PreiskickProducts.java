/*
 * Final wrapper around a list of ProductDetails that is set at construction and can be replaced
 * through setProducts; getProducts returns the stored list itself rather than a copy.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.preiskick;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;

import java.util.List;

public final class PreiskickProducts {
    @NonNull
    private List<ProductDetails> products;

    public PreiskickProducts(@NonNull List<ProductDetails> products) {
        this.products = products;
    }

    @NonNull
    public List<ProductDetails> getProducts() {
        return products;
    }

    @NonNull
    public void setProducts(List<ProductDetails> products) {
        this.products = products;
    }
}
