/*
 * Gson model of a free-text wishlist entry. The JSON keys addedDate and id are read into
 * freeTextAddedDate and uniqueEntryId.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class FreeTextEntryEntity(
    @SerializedName("addedDate") val freeTextAddedDate: String? = null,
    @SerializedName("freeText") val freeText: String? = null,
    @SerializedName("entry") val entry: Int = 0,
    @SerializedName("isCrossedOut") val isCrossedOut: Boolean = false,
    @SerializedName("id") val uniqueEntryId: String = ""
)
