package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that creates a wishlist: its name and its type (PRODUCT, FREETEXT or RECIPE).
 */
data class CreateWishlistRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String
)
