/*
 * Holds one price of a product in raw and display form: the numeric price and former price, their
 * preformatted strings, a base price, an amount, a price text and an asterisk flag.
 * regionIdentifier has no @Expose, so a Gson instance limited to exposed fields neither reads nor
 * writes it. ProductPrices.getAllPrices fills it so each price in the flat list carries its
 * region, and setRegionPrices reads it back as the map key.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;

public class ProductPrice {
    @Expose
    private String amount;
    @Expose
    private String basePrice;
    /**
     * Boxed, so a missing flag stays null rather than false.
     */
    @Expose
    private Boolean displayAsterisk;
    @Expose
    private String formattedFormerPrice;
    @Expose
    private String formattedPrice;
    /**
     * Numeric values are boxed and null when absent. The formatted strings are stored separately,
     * so this class never derives one form from the other.
     */
    @Expose
    private Double formerPrice;
    @Expose
    private Double price;
    @Expose
    private String priceText;
    private String regionIdentifier;

    public String getAmount() {
        return amount;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public Boolean getDisplayAsterisk() {
        return displayAsterisk;
    }

    public String getFormattedFormerPrice() {
        return formattedFormerPrice;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public Double getFormerPrice() {
        return formerPrice;
    }

    public Double getPrice() {
        return price;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getRegionIdentifier() {
        return regionIdentifier;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setDisplayAsterisk(Boolean displayAsterisk) {
        this.displayAsterisk = displayAsterisk;
    }

    public void setFormattedFormerPrice(String formattedFormerPrice) {
        this.formattedFormerPrice = formattedFormerPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public void setFormerPrice(Double formerPrice) {
        this.formerPrice = formerPrice;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setRegionIdentifier(String regionIdentifier) {
        this.regionIdentifier = regionIdentifier;
    }
}
