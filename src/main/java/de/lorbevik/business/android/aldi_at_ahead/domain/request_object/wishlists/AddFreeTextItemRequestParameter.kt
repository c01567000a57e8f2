/*
 * Gson-mapped body that pairs a user ID with a free-text entry, keyed "userId" and "freeText".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class AddFreeTextItemRequestParameter(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("freeText")
    val freeText: String
)
