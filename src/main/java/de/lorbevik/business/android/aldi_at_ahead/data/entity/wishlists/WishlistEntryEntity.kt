/*
 * Gson model of a wishlist entry that wraps a CatalogItem product. Unlike the free-text entry, no
 * field has a default, and the JSON key id is read into uniqueEntryId.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists

import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem

data class WishlistEntryEntity(
    @SerializedName("entry") val entry: Int,
    @SerializedName("isCrossedOut") val isCrossedOut: Boolean,
    @SerializedName("product") val product: CatalogItem,
    @SerializedName("id") val uniqueEntryId: String
)
