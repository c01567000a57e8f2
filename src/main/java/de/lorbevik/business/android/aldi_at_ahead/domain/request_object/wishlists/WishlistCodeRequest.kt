package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/**
 * One entry to remove from a wishlist, named by its unique entry id (sent as "id" like the update
 * entries).
 */
data class WishlistCodeRequest(
    @SerializedName("id")
    val uniqueEntryId: String
)
