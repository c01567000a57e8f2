/*
 * Names one list by ID, with an optional name, and its entries for an update request.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/**
 * Because entries is typed Any, Gson writes each element by its runtime type when serializing.
 */
data class UpdateMyListWishListModel (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("entries")
    val modifyEntriesEntryModels: List<Any>
)
