/*
 * Gson-mapped wishlist detail whose entries are typed wishlist entries rather than free-text ones.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class WishlistDetail {

    @SerializedName("id")
    private final String id;

    @SerializedName("type")
    private final String type;

    @SerializedName("name")
    private final String name;

    @SerializedName("entries")
    private List<WishlistEntryEntity> entries;

    /**
     * Gson uses this no-arg constructor before filling fields, so id, type and name stay empty
     * strings when their keys are absent from the JSON.
     */
    public WishlistDetail() {
        this.id = "";
        this.type = "";
        this.name = "";
    }

    /**
     * A missing entries list yields a new empty list rather than null.
     */
    public final List<WishlistEntryEntity> getEntries() {
        return entries == null ? new ArrayList<>() : entries;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getType() {
        return type;
    }
}
