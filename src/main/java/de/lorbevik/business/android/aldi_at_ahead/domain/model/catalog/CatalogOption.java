/*
 * Holds a sort order, a name and a description that may be null; it has the same shape as
 * CatalogAttribute but is not Parcelable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

public class CatalogOption {
    private int sortOrder;
    @NonNull
    private String name;
    private String description;

    public CatalogOption(int sortOrder, @NonNull String name, String description) {
        this.sortOrder = sortOrder;
        this.name = name;
        this.description = description;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
