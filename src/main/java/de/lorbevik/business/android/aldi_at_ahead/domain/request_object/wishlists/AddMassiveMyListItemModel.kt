/*
 * Gson-mapped single item for a bulk list upload; every field is nullable, so an item can carry
 * only some of code, name, quantity, crossed-out state or last-update time.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class AddMassiveMyListItemModel(

    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("isCrossedOut")
    val isCrossedOut: Boolean?,
    @SerializedName("lastUpdateDate")
    val lastUpdateDate: Long?
)
