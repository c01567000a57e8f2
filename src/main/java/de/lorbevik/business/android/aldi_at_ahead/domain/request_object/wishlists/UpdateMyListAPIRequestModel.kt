/*
 * Gson-mapped update body that sends a user ID and its lists under the JSON key "wishlist".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class UpdateMyListAPIRequestModel (

    @SerializedName("userId")
    val userId: String,
    @SerializedName("wishlist")
    val wishListRequestModelList: List<UpdateMyListWishListModel>
)
