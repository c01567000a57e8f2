package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One nutrient line of a product: its label, the amount with its unit, the position it is listed
 * at and the component it belongs to. The amount is shown as "price currency", for example
 * "3.5 g".
 */
public class CatalogPrice {

    @NonNull
    private final String currency;
    @NonNull
    private final String label;
    private final double price;
    @Nullable
    private final Integer sortOrder;
    @NonNull
    private final String component;

    public CatalogPrice(@NonNull String currency, @NonNull String label, double price,
                        @Nullable Integer sortOrder, @NonNull String component) {
        this.currency = currency;
        this.label = label;
        this.price = price;
        this.sortOrder = sortOrder;
        this.component = component;
    }

    @NonNull
    public String getCurrency() {
        return currency;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Null when the service sent no order.
     */
    @Nullable
    public Integer getSortOrder() {
        return sortOrder;
    }
}
