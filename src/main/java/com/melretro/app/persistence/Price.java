/*
 * Holds one price row with both raw and display values; copyFrom lets a caller overwrite an
 * existing instance in place instead of swapping the reference.
 */
package com.melretro.app.persistence;

/**
 * Entity of table PRICE_DB: the price of a product in one region.
 */
public class Price {

    /**
     * Long rather than long, so a price can carry no id at all.
     */
    private Long id;
    /**
     * The product's String id, not the numeric row id that ImageUrl and RegionalAvailability keep
     * in their productId.
     */
    private String productId;
    private String regionIdentifier;
    private String amount;
    private String priceText;
    private String basePrice;
    /**
     * Primitive, so a price that was never set is 0.0 rather than null, unlike formerPrice.
     */
    private double price;
    private String formattedPrice;
    /**
     * Null when no former price was given.
     */
    private Double formerPrice;
    private String formattedFormerPrice;
    /**
     * Three states, null, false and true, so readers must check for null before unboxing.
     */
    private Boolean displayAsterisk;

    public Price() {
    }

    /**
     * Arguments follow the field order; seven of them are String, so two swapped positions still
     * compile and land in the wrong fields.
     */
    public Price(Long id, String productId, String regionIdentifier, String amount, String priceText, String basePrice,
                 double price, String formattedPrice, Double formerPrice, String formattedFormerPrice,
                 Boolean displayAsterisk) {
        this.id = id;
        this.productId = productId;
        this.regionIdentifier = regionIdentifier;
        this.amount = amount;
        this.priceText = priceText;
        this.basePrice = basePrice;
        this.price = price;
        this.formattedPrice = formattedPrice;
        this.formerPrice = formerPrice;
        this.formattedFormerPrice = formattedFormerPrice;
        this.displayAsterisk = displayAsterisk;
    }

    /**
     * Copies every field, id included, so afterwards this object stands for the same row as other;
     * the Strings are shared, and being immutable they cannot change under either object.
     */
    void copyFrom(Price other) {
        id = other.id;
        productId = other.productId;
        regionIdentifier = other.regionIdentifier;
        amount = other.amount;
        priceText = other.priceText;
        basePrice = other.basePrice;
        price = other.price;
        formattedPrice = other.formattedPrice;
        formerPrice = other.formerPrice;
        formattedFormerPrice = other.formattedFormerPrice;
        displayAsterisk = other.displayAsterisk;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getRegionIdentifier() { return regionIdentifier; }
    public void setRegionIdentifier(String regionIdentifier) { this.regionIdentifier = regionIdentifier; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getPriceText() { return priceText; }
    public void setPriceText(String priceText) { this.priceText = priceText; }
    public String getBasePrice() { return basePrice; }
    public void setBasePrice(String basePrice) { this.basePrice = basePrice; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public String getFormattedPrice() { return formattedPrice; }
    public void setFormattedPrice(String formattedPrice) { this.formattedPrice = formattedPrice; }
    public Double getFormerPrice() { return formerPrice; }
    public void setFormerPrice(Double formerPrice) { this.formerPrice = formerPrice; }
    public String getFormattedFormerPrice() { return formattedFormerPrice; }
    public void setFormattedFormerPrice(String formattedFormerPrice) { this.formattedFormerPrice = formattedFormerPrice; }
    public Boolean getDisplayAsterisk() { return displayAsterisk; }
    public void setDisplayAsterisk(Boolean displayAsterisk) { this.displayAsterisk = displayAsterisk; }
}
