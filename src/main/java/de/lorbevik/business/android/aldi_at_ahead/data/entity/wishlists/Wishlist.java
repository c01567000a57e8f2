/*
 * Gson maps a wishlist's id, type and name onto these fields, and reads its free-text entries from
 * the "entries" key.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Wishlist {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("entries")
    private List<FreeTextEntryEntity> freeTextEntryEntities;

    /**
     * When "entries" is absent this returns a new empty list on each call, so anything added to
     * that list is not kept on the wishlist.
     */
    public final List<FreeTextEntryEntity> getFreeTextEntryEntities() {
        return freeTextEntryEntities == null ? new ArrayList<>() : freeTextEntryEntities;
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
