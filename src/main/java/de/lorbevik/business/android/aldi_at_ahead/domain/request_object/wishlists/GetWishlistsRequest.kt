/*
 * Gson-mapped request body carrying only the user ID.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class GetWishlistsRequest(
    @SerializedName("userId")
    val userId: String
)
