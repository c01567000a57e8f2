/*
 * Holds one category parsed by Gson from JSON: an id, a display name, two date strings already
 * formatted for display, and a list of catalog items.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.preiskick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem;

import java.util.List;

public class PriceKickCategory {

    /**
     * Filled from the JSON key products, so the list holds catalog items, not nested categories;
     * it is null when the key is absent.
     */
    @SerializedName("products")
    private List<CatalogItem> subcategories;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("formattedDateFrom")
    private String formattedDateFrom;

    @SerializedName("formattedDateTo")
    private String formattedDateTo;

    public String getFormattedDateFrom() {
        return formattedDateFrom;
    }

    public String getFormattedDateTo() {
        return formattedDateTo;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public List<CatalogItem> getSubcategories() {
        return subcategories;
    }
}
