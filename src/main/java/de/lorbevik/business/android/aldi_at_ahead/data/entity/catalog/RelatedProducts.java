/*
 * Gson-mapped lists of catalog items split into ingredient products, related products and related
 * recipes. Each list is null when its key is missing, which the @Nullable getters signal to lint.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem;

import java.util.List;

public class RelatedProducts {

    /**
     * Filled from "ingredientProducts" with CatalogItem entries.
     */
    @SerializedName("ingredientProducts")
    private List<CatalogItem> ingredientProducts;

    @SerializedName("relatedProducts")
    private List<CatalogItem> relatedProducts;

    @SerializedName("relatedRecipes")
    private List<CatalogItem> relatedRecipes;

    /**
     * Returns the parsed list, so callers must test for null before iterating; the other two
     * getters need the same check.
     */
    @Nullable
    public List<CatalogItem> getIngredientProducts() {
        return ingredientProducts;
    }

    @Nullable
    public List<CatalogItem> getRelatedProducts() {
        return relatedProducts;
    }

    @Nullable
    public List<CatalogItem> getRelatedRecipes() {
        return relatedRecipes;
    }
}
