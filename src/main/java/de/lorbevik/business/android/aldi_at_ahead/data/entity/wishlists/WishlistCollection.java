/*
 * Gson wrapper for the "wishlists" array whose getter returns a fresh empty list instead of null
 * when the key is missing.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class WishlistCollection {

    @SerializedName("wishlists")
    private List<Wishlist> wishlists;

    public final List<Wishlist> getWishlists() {
        return wishlists == null ? new ArrayList<>() : wishlists;
    }
}
