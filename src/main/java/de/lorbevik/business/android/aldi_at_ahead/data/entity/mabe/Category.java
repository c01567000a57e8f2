/*
 * Gson-mapped catalog category: each field is filled from the JSON key named in its annotation,
 * and each getter returns that value as read. The subcategories key nests a list of
 * SubcategoryEntity under the category, and propositionMessaging nests a CartMessage.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartMessage;

import java.util.List;

public class Category {

    @SerializedName("id")
    private String id;

    /**
     * Kept as raw text with no date parsing here, so callers must parse it themselves.
     */
    @SerializedName("lastModified")
    private String lastModified;

    @SerializedName("name")
    private String name;

    @SerializedName("propositionMessaging")
    private CartMessage propositionMessage;

    @SerializedName("subcategories")
    private List<SubcategoryEntity> subcategories;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getLastModified() {
        return lastModified;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public CartMessage getPropositionMessage() {
        return propositionMessage;
    }

    /**
     * Returns the list object Gson built, not a copy, so a caller that changes it changes it for
     * every other holder of this Category.
     */
    @NonNull
    public List<SubcategoryEntity> getSubcategories() {
        return subcategories;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    public String getUrl() {
        return url;
    }
}
