/*
 * Carries the catalogue data for one product: identity and texts, price and price history,
 * availability, tags, unit and packaging facts, a DepositInformationModel and lists of allergens,
 * ingredients and nutrition. A shorter constructor and a fuller one that also takes weight, volume
 * and origin both store each argument as passed, list references included. A private no-argument
 * constructor builds only the shared EMPTY instance. Accessors return the stored fields directly,
 * except priceType(), which passes through ValueUtils.firstNonNull with
 * DepositInformationModel.EMPTY as the second argument.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;
import java.util.List;

public class ProductDetails {

    /**
     * Shared placeholder built by the private constructor. Its sku, title, category, unit and
     * packaging are empty strings, its two lists are empty, and its price is 0.0. Because one
     * instance is shared by every caller, it must not be changed.
     */
    public static final ProductDetails EMPTY = new ProductDetails();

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
    /**
     * A primitive double, so an unset price reads as 0.0 rather than null.
     */
    private double price;
    @NonNull
    private List<Double> priceHistory;
    private boolean available;
    @Nullable
    private String imageUrl;
    @NonNull
    private List<String> tags;
    @NonNull
    private String category;
    @NonNull
    private String unit;
    @NonNull
    private String packaging;
    @NonNull
    private String weight;
    @NonNull
    private String volume;
    @NonNull
    private String origin;
    @NonNull
    private DepositInformationModel priceType;
    /**
     * The allergens, ingredients and nutrition lists and the notes carry no nullness annotation.
     * They hold whatever the caller passed, and they are null in EMPTY.
     */
    private List<String> allergens;
    private List<String> ingredients;
    private List<String> nutrition;
    private String notes;


    /**
     * Leaves weight, volume and origin unassigned, so objects built here return null from
     * weight(), volume() and origin().
     */
    public ProductDetails(

            @Nullable String id,
            @Nullable String subtitle,
            @NonNull String sku,
            @NonNull String title,
            @Nullable String brand,
            double price,
            @NonNull List<Double> priceHistory,
            boolean available,
            @NonNull String imageUrl,
            @NonNull List<String> tags,
            @NonNull String category,
            @NonNull String unit,
            @NonNull String packaging,
            @NonNull DepositInformationModel priceType,
            List<String> allergens,
            List<String> ingredients,
            List<String> nutrition,
            String notes
    ) {
        this.id = id;
        this.subtitle = subtitle;
        this.sku = sku;
        this.title = title;
        this.brand = brand;
        this.price = price;
        // The caller's list reference is stored, not copied, so later changes the caller makes to
        // the list show through this object.
        this.priceHistory = priceHistory;
        this.available = available;
        this.imageUrl = imageUrl;
        this.tags = tags;
        this.category = category;
        this.unit = unit;
        this.packaging = packaging;
        this.priceType = priceType;
        this.allergens = allergens;
        this.ingredients = ingredients;
        this.nutrition = nutrition;
        this.notes = notes;
    }

    /**
     * Same as the shorter constructor but also fills weight, volume and origin. Note that origin
     * precedes volume in the assignments below, while the parameters list them in the other order;
     * argument order is what matters to callers.
     */
    public ProductDetails(
            @Nullable String id,
            @Nullable String subtitle,
            @NonNull String sku,
            @NonNull String title,
            @Nullable String brand,
            double price,
            @NonNull List<Double> priceHistory,
            boolean available,
            @NonNull String imageUrl,
            @NonNull List<String> tags,
            @NonNull String category,
            @NonNull String unit,
            @NonNull String packaging,
            @NonNull String weight,
            @NonNull String volume,
            @NonNull String origin,
            @NonNull DepositInformationModel priceType,
            List<String> allergens,
            List<String> ingredients,
            List<String> nutrition,
            String notes
    ){
        this.id = id;
        this.subtitle = subtitle;
        this.sku = sku;
        this.title = title;
        this.brand = brand;
        this.price = price;
        this.priceHistory = priceHistory;
        this.available = available;
        this.imageUrl = imageUrl;
        this.tags = tags;
        this.category = category;
        this.unit = unit;
        this.packaging = packaging;
        this.weight = weight;
        this.origin = origin;
        this.volume = volume;
        this.priceType = priceType;
        this.allergens = allergens;
        this.ingredients = ingredients;
        this.nutrition = nutrition;
        this.notes = notes;
     }


    /**
     * Private so that EMPTY is the only object built this way. id, subtitle, brand, imageUrl,
     * weight, volume, origin and the four unannotated fields keep their null defaults, and
     * available is false.
     */
    private ProductDetails() {
        sku = "";
        title = "";
        // Collections.emptyList() returns an immutable list, so calling add on EMPTY's
        // priceHistory or tags throws UnsupportedOperationException.
        priceHistory = Collections.emptyList();
        tags = Collections.emptyList();
        category = "";
        unit = "";
        packaging = "";
        priceType = DepositInformationModel.EMPTY;
    }

    @Nullable
    public String subtitle() {
        return subtitle;
    }

    @NonNull
    public String packaging() {
        return packaging;
    }

    @NonNull
    public DepositInformationModel priceType() {
        // The stored priceType is handed to ValueUtils.firstNonNull, with
        // DepositInformationModel.EMPTY as the fallback value.
        return ValueUtils.firstNonNull(priceType, DepositInformationModel.EMPTY);
    }

    /**
     * origin(), weight() and volume() have no nullness annotation. They return null for EMPTY and
     * for objects made by the shorter constructor.
     */
    public String origin() {return origin;}

    public String weight() {return weight;}

    public String volume() {return volume;}

    @NonNull
    public String unit() {
        return unit;
    }

    /**
     * Returns the stored list reference itself, so a caller can see or change the same list the
     * object holds.
     */
    public List<String> ingredients() {return ingredients;}

    @NonNull
    public String sku() {
        return sku;
    }

    @NonNull
    public List<String> tags() {
        return tags;
    }

    public List<String> allergens() {return allergens;}

    public List<String> nutrition() {return nutrition;}

    public String notes() {return notes;}

    @NonNull
    public String title() {
        return title;
    }

    @Nullable
    public String brand() {
        return brand;
    }

    @Nullable
    public String imageUrl() {
        return imageUrl;
    }

    public double price() {
        return price;
    }

    public boolean available() {
        return available;
    }
}
