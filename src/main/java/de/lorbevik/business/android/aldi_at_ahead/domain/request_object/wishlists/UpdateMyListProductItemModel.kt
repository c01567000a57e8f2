/*
 * Product entry for a list update. The "id" key feeds uniqueEntryId, and the crossed-out flag and
 * quantity are held as strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class UpdateMyListProductItemModel (
    @SerializedName("id")
    val uniqueEntryId: String,
    @SerializedName("isCrossedOut")
    val isCrossedOut: String,
    @SerializedName("productCode")
    val productCode: String,
    @SerializedName("quantity")
    val quantity: String
)
