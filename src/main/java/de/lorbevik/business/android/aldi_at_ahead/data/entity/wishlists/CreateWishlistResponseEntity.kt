/*
 * Holds the wishlist id and name that Gson reads from a create-wishlist response.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists

import com.google.gson.annotations.SerializedName

data class CreateWishlistResponseEntity(
    @SerializedName("wishlistId") val wishlistId: String = "",
    @SerializedName("name") private val name: String = ""
)
