package com.melretro.app.product.model;

import com.melretro.app.persistence.Price;

import java.util.List;

/**
 * A product together with its regional prices, as the shopping list needs it to price its items.
 */
public class ProductInfo {

    private final Product product;
    private final List<Price> prices;

    public ProductInfo(Product product, List<Price> prices) {
        this.product = product;
        this.prices = prices;
    }

    public Product getProduct() {
        return product;
    }

    /** The price row of the region, or null when the product has none for it. */
    public Price getPrice(String region) {
        for (Price price : prices) {
            if (price.getRegionIdentifier().equals(region)) {
                return price;
            }
        }
        return null;
    }
}
