/*
 * Holds one price entry: a quantity, a currency string, a double price, a unit, a label and a
 * description, each stored exactly as passed. Nothing here rounds the price or combines it with
 * the quantity or unit.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

public class PriceDetail {

    private int quantity;
    @NonNull
    private String currency;
    /**
     * Stored as a double, so amounts such as 0.1 are not exact in binary, and summing or
     * formatting prices needs care with rounding.
     */
    private double price;
    @NonNull
    private String unit;
    private String label;
    private String description;

    public PriceDetail(int quantity, @NonNull String currency, double price, @NonNull String unit,
                       @NonNull String label, String description) {
        this.quantity = quantity;
        this.currency = currency;
        this.price = price;
        this.unit = unit;
        this.label = label;
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    @NonNull
    public String getCurrency() {
        return currency;
    }

    public double getPrice() {
        return price;
    }

    @NonNull
    public String getUnit() {
        return unit;
    }
}
