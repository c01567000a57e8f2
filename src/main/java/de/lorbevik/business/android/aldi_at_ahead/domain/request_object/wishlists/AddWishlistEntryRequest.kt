/*
 * Gson-mapped request that adds one product, by code, to a user's wishlist with a crossed-out
 * flag. Quantity defaults to 1 when a Kotlin caller omits it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class AddWishlistEntryRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("productCode")
    val productCode: String,
    @SerializedName("isCrossedOut")
    val isCrossedOut: Boolean,
    @SerializedName("quantity")
    val quantity: Int = 1
)
