package com.melretro.app.product.model;

import com.melretro.app.shoppinglist.model.ShoppingListItem;

/**
 * The price texts of a product as shown in lists: price, former price, base price, amount and the
 * price text that replaces a price (e.g. "ab 1,99").
 */
public class ProductPrice {

    /** The unit price used when a product has no price. */
    public static final Double defaultPrice = 0d;

    private final Double price;
    private final String formattedPrice;
    private final String formattedFormerPrice;
    private final String basePrice;
    private final String amount;
    private final String priceText;
    private final Boolean asterisk;

    public ProductPrice(Double price, String formattedPrice, String formattedFormerPrice, String basePrice,
                        String amount, String priceText, Boolean asterisk) {
        this.price = price;
        this.formattedPrice = formattedPrice;
        this.formattedFormerPrice = formattedFormerPrice;
        this.basePrice = basePrice;
        this.amount = amount;
        this.priceText = priceText;
        this.asterisk = asterisk;
    }

    /** The price of an item the user typed in (no unit: empty amount), or of a product stored with the item. */
    public static ProductPrice fromItem(ShoppingListItem item) {
        return new ProductPrice(item.getPrice(), item.getPriceText(), item.getFormattedFormerPrice(),
                item.getBasePrice(), item.getUnit() == null ? "" : item.getUnit(), null, item.isDisplayAsterix());
    }

    public Double getPrice() {
        return price;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getFormerPrice() {
        return formattedFormerPrice;
    }

    public String getFormattedFormerPrice() {
        return formattedFormerPrice;
    }

    public String getOldPrice() {
        return formattedFormerPrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getAmount() {
        return amount;
    }

    public String getQuantity() {
        return amount;
    }

    public String getPriceText() {
        return priceText;
    }

    /** A price text replaces the price, e.g. for weighed goods. */
    public String getDescription() {
        return priceText;
    }

    public Boolean isAsterisk() {
        return asterisk;
    }

    public Boolean getShowAsterisk() {
        return asterisk;
    }
}
