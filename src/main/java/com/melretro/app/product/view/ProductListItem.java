/*
 * Adapts one Product to a product row. Each getter reads the wrapped product at call time, so the
 * row shows the product's current values; the list title given at construction is kept for
 * tracking. ListItem.fromProductList creates these rows with the row's index as item id.
 */
package com.melretro.app.product.view;

import com.melretro.app.product.model.Product;

/**
 * A product row of the product list.
 */
public class ProductListItem extends ListItem {

    private final Product product;
    private final String listTitle;

    public ProductListItem(long itemId, Product product, String listTitle) {
        super(itemId);
        this.product = product;
        this.listTitle = listTitle;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return product.getId();
    }

    public String getTitle() {
        return product.getTitle();
    }

    public String getImageUrl() {
        return product.getImageUrl();
    }

    public String getPrice() {
        return product.getPrice();
    }

    public String getPriceOld() {
        return product.getOldPrice();
    }

    public String getBasePrice() {
        return product.getBasePrice();
    }

    public String getQuantity() {
        return product.getAmount();
    }

    /** Products without a price number show their price text instead. */
    public String getPriceText() {
        // Chosen by whether the price is a number: a null from getPriceAsDouble returns the
        // description as price text, and any number returns null so the numeric price fields are
        // used instead.
        return product.getPriceAsDouble() == null ? product.getDescription() : null;
    }

    public boolean hasVideo() {
        return product.hasVideo();
    }

    public boolean isDisplayAsterix() {
        // Passes false, whereas ListItem.fromProductList passes true when it decides whether the
        // list gets its annotation row.
        return product.isDisplayAsterix(false);
    }

    /** Where the product is listed, for tracking. */
    public String getMarket() {
        return listTitle;
    }
}
