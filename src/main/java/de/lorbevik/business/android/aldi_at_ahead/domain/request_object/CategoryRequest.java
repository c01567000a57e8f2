/*
 * Holds the catalog, catalog version and category ids of a category lookup, which Gson writes
 * under the annotated keys; the constructor supplies fixed defaults for a missing catalog or
 * version.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CategoryRequest {

    private static final String DEFAULT_CATALOG_ID = "aldiProductCatalog";
    private static final String DEFAULT_CATALOG_VERSION_ID = "Online";
    @SerializedName("catalogId")
    private @NonNull
    String catalogId;

    @SerializedName("catalogVersionId")
    private @NonNull
    String catalogVersionId;

    @SerializedName("categoryId")
    private @NonNull
    String categoryId;

    /**
     * A null or empty catalogId or catalogVersionId falls back to its default constant, so those
     * getters never return null; for example (null, "", "c1") keeps only "c1" as given. A blank "
     * " is not empty and is kept.
     */
    public CategoryRequest(@Nullable String catalogId, @Nullable String catalogVersionId, @NonNull String categoryId) {
        this.catalogId = (catalogId == null || catalogId.equals("")) ? DEFAULT_CATALOG_ID : catalogId;
        this.catalogVersionId = (catalogVersionId == null || catalogVersionId.equals("")) ? DEFAULT_CATALOG_VERSION_ID : catalogVersionId;
        this.categoryId = categoryId;
    }

    public @NonNull
    String getCatalogId() {
        return catalogId;
    }

    public @NonNull
    String getCatalogVersionId() {
        return catalogVersionId;
    }

    public @NonNull
    String getCategoryId() {
        return categoryId;
    }
}
