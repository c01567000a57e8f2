/*
 * Describes one node in a tree of special-buy categories, with id, name, type, date and a
 * subcategories list of the same type.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.specialbuys;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.LocalDateTime;

public class SpecialBuy {

    @SerializedName("id")
    private String id;

    /**
     * Gson parses nested levels recursively through this list; a leaf has it null or empty.
     */
    @SerializedName("subcategories")
    private List<SpecialBuy> subcategories;

    @SerializedName("name")
    private String name;

    /**
     * Gson has no built-in LocalDateTime adapter, so how this value is read depends on the Gson
     * instance that parses it.
     */
    @SerializedName("specialbuyDate")
    private LocalDateTime specialbuyDate;

    @SerializedName("specialbuyType")
    private String specialbuyType;

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public LocalDateTime getSpecialbuyDate() {
        return specialbuyDate;
    }

    @Nullable
    public String getSpecialbuyType() {
        return specialbuyType;
    }

    @Nullable
    public List<SpecialBuy> getSubcategories() {
        return subcategories;
    }
}
