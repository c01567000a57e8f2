/*
 * Plain holder of one shopping list item row. It is filled field by field through the setters, or
 * all at once through the full constructor, and copyFrom copies it wholesale. Most fields are
 * boxed types, so null stands for an unset value; only shoppingListId is a primitive, and it is 0
 * until set. Prices are kept twice: as a number for sums and as ready texts for display.
 */
package com.melretro.app.persistence.v9;

/**
 * Entity of table SHOPPING_LIST_ITEM: a product of the offers (PRODUCT_ID set) or an item the
 * user typed in (no PRODUCT_ID, with its own price).
 */
public class ShoppingListItem {

    private Long id;
    /**
     * Ties the item to its list row; as a primitive it cannot be null, and the no-argument
     * constructor leaves it at 0.
     */
    private long shoppingListId;
    private String productId;
    private String title;
    private String subtitle;
    private String market;
    private Integer order;
    private Integer quantity;
    /**
     * Boxed, so it can be null; isDone hands that null back, and unboxing it in a condition throws
     * a NullPointerException.
     */
    private Boolean done;
    private String amount;
    /**
     * Numeric unit price, kept apart from formattedPrice and formattedFormerPrice, which are
     * display texts and are not derived from it here.
     */
    private Double priceAsDouble;
    private String basePrice;
    private Boolean displayAsterix;
    private String formattedPrice;
    private String formattedFormerPrice;

    public ShoppingListItem() {
    }

    /**
     * Arguments are taken in field order; each one is stored as given, with no checks or defaults.
     */
    public ShoppingListItem(Long id, long shoppingListId, String productId, String title, String subtitle, String market,
                            Integer order, Integer quantity, Boolean done, String amount, Double priceAsDouble,
                            String basePrice, Boolean displayAsterix, String formattedPrice, String formattedFormerPrice) {
        this.id = id;
        this.shoppingListId = shoppingListId;
        this.productId = productId;
        this.title = title;
        this.subtitle = subtitle;
        this.market = market;
        this.order = order;
        this.quantity = quantity;
        this.done = done;
        this.amount = amount;
        this.priceAsDouble = priceAsDouble;
        this.basePrice = basePrice;
        this.displayAsterix = displayAsterix;
        this.formattedPrice = formattedPrice;
        this.formattedFormerPrice = formattedFormerPrice;
    }

    /**
     * Overwrites every field of this item with the other's, id included, so afterwards both
     * objects stand for the same row; the values are shared by reference, which is harmless for
     * the strings and boxed numbers used here.
     */
    void copyFrom(ShoppingListItem o) {
        id = o.id;
        shoppingListId = o.shoppingListId;
        productId = o.productId;
        title = o.title;
        subtitle = o.subtitle;
        market = o.market;
        order = o.order;
        quantity = o.quantity;
        done = o.done;
        amount = o.amount;
        priceAsDouble = o.priceAsDouble;
        basePrice = o.basePrice;
        displayAsterix = o.displayAsterix;
        formattedPrice = o.formattedPrice;
        formattedFormerPrice = o.formattedFormerPrice;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public long getShoppingListId() { return shoppingListId; }
    public void setShoppingListId(long shoppingListId) { this.shoppingListId = shoppingListId; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getMarket() { return market; }
    public void setMarket(String market) { this.market = market; }
    public Integer getOrder() { return order; }
    public void setOrder(Integer order) { this.order = order; }
    public Integer getQuantity() { return quantity; }
    public void setQuantity(Integer quantity) { this.quantity = quantity; }
    public Boolean isDone() { return done; }
    public void setDone(Boolean done) { this.done = done; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public Double getPriceAsDouble() { return priceAsDouble; }
    public void setPriceAsDouble(Double priceAsDouble) { this.priceAsDouble = priceAsDouble; }
    public String getBasePrice() { return basePrice; }
    public void setBasePrice(String basePrice) { this.basePrice = basePrice; }
    public Boolean isDisplayAsterix() { return displayAsterix; }
    public void setDisplayAsterix(Boolean displayAsterix) { this.displayAsterix = displayAsterix; }
    public String getFormattedPrice() { return formattedPrice; }
    public void setFormattedPrice(String formattedPrice) { this.formattedPrice = formattedPrice; }
    public String getFormattedFormerPrice() { return formattedFormerPrice; }
    public void setFormattedFormerPrice(String formattedFormerPrice) { this.formattedFormerPrice = formattedFormerPrice; }
}
