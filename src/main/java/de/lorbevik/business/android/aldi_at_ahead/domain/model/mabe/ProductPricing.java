/*
 * Holds pricing data for one product: identity and texts, a primitive price, boxed unitPrice and
 * referencePrice values, unit, packaging, origin and a DepositInformationModel. The public
 * constructor stores each argument as passed. The private one builds only the shared EMPTY
 * instance. Only priceType(), sku(), brand() and price() are exposed, and priceType() goes through
 * ValueUtils.firstNonNull with DepositInformationModel.EMPTY as the second argument, since EMPTY
 * leaves priceType null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

public class ProductPricing {

    /**
     * Shared placeholder from the private constructor. Because it is shared by every caller, it
     * must not be changed.
     */
    public static final ProductPricing EMPTY = new ProductPricing();

    @Nullable
    private String id;
    @Nullable
    private String subtitle;
    @NonNull
    private String sku;
    @NonNull
    private String title;
    @Nullable
    private String brand;
    private double price;
    /**
     * A boxed Double, unlike the primitive price, so it can hold null.
     */
    @Nullable
    private Double unitPrice;
    @Nullable
    private String unit;
    @NonNull
    private String packaging;
    @NonNull
    private String origin;
    @NonNull
    private Double referencePrice;
    @NonNull
    private DepositInformationModel priceType;


    public ProductPricing(@Nullable String id,
                           @Nullable String subtitle,
                           @NonNull String sku,
                           @NonNull String title,
                           @Nullable String brand,
                           double price,
                           @NonNull Double unitPrice,
                           @NonNull String unit,
                           @NonNull String packaging,
                           @NonNull String origin,
                           @NonNull Double referencePrice,
                           @NonNull DepositInformationModel priceType) {
        this.id = id;
        this.subtitle = subtitle;
        this.sku = sku;
        this.title = title;
        this.brand = brand;
        this.price = price;
        this.unitPrice = unitPrice;
        this.unit = unit;
        this.packaging = packaging;
        this.origin = origin;
        this.referencePrice = referencePrice;
        this.priceType = priceType;
    }


    /**
     * Sets only sku, title, packaging and origin, to empty strings. id, subtitle, brand,
     * unitPrice, unit, referencePrice and priceType stay null, and price is 0.0.
     */
    private ProductPricing() {
        sku = "";
        title = "";
        packaging = "";
        origin = "";
    }

    @NonNull
    public DepositInformationModel priceType() {
        // The stored priceType, which is null in EMPTY, is passed first to
        // ValueUtils.firstNonNull, and DepositInformationModel.EMPTY second.
        return ValueUtils.firstNonNull(priceType, DepositInformationModel.EMPTY);
    }

    @NonNull
    public String sku() {
        return sku;
    }

    @Nullable
    public String brand() {
        return brand;
    }

    public double price() {
        return price;
    }

}
