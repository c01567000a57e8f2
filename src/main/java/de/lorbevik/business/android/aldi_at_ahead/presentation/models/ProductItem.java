/*
 * Holds one product's display data (name, amount, quantity, subtitle, availability, tags, label
 * and code), set once in the constructor and read back through getters. No method in the class
 * changes it afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * POJO class describing a product item.
 */
public class ProductItem {

    @NonNull
    private String name;
    private double amount;
    private int quantity;
    @Nullable
    private String subtitle;
    private boolean available;
    /**
     * The list is kept by reference, so changes the caller makes to it show through getTags.
     */
    private List<String> tags;
    @NonNull
    private String label;
    /**
     * The only field declared final, though the others are also assigned only in the constructor.
     */
    private final String code;

    public ProductItem(@NonNull String name, double amount, int quantity, @Nullable String subtitle, boolean available, List<String> tags, @NonNull String label, String code) {
        this.name = name;
        this.amount = amount;
        this.quantity = quantity;
        this.subtitle = subtitle;
        this.available = available;
        this.tags = tags;
        this.label = label;
        this.code = code;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getCode() {
        return code;
    }

    public double getAmount() {
        return amount;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public boolean isAvailable() {
        return available;
    }
}
