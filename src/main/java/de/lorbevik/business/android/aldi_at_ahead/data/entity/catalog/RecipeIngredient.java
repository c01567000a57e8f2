package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped recipe ingredient. Every field is an object type, so each one is null when its key
 * is missing.
 */
public class RecipeIngredient {

    /**
     * The numeric quantity and its display string arrive as separate keys. Nothing here keeps them
     * consistent, so a null Double can sit next to a filled string.
     */
    @SerializedName("baseQuantity")
    private Double baseQuantity;
    @SerializedName("baseQuantityDisplayed")
    private String baseQuantityDisplayed;
    @SerializedName("category")
    private String category;
    /**
     * A boxed Integer that is null when absent. A comparator sorting by it must handle null or it
     * throws on unboxing.
     */
    @SerializedName("displayOrder")
    private Integer displayOrder;
    @SerializedName("genericDescription")
    private String genericDescription;
    @SerializedName("ingredientGrouping")
    private String ingredientGrouping;
    @SerializedName("name")
    private String name;
    @SerializedName("namePlural")
    private String namePlural;
    @SerializedName("specificDescription")
    private String specificDescription;
    /**
     * The key is upper-case "UOM". Gson matching is case-sensitive, so a payload sending "uom"
     * leaves this null.
     */
    @SerializedName("UOM")
    private String uom;

    /**
     * return the base quantity for this ingredient.
     */
    @Nullable
    public Double getBaseQuantity() {
        return baseQuantity;
    }

    /**
     * returns the displayed base quantity.
     */
    public String getBaseQuantityDisplayed() {
        return baseQuantityDisplayed;
    }

    /**
     * returns where this ingredient should be displayed or null if not provided by the API.
     */
    @Nullable
    public Integer getDisplayOrder() {
        return displayOrder;
    }

    /**
     * returns to which ingredient grouping this ingredient belongs to.
     */
    @Nullable
    public String getIngredientGrouping() {
        return ingredientGrouping;
    }

    /**
     * returns the name of this ingredients.
     */
    public String getName() {
        return name;
    }

    /**
     * returns the ingredient unit of measure.
     */
    @Nullable
    public String getUom() {
        return uom;
    }
}
