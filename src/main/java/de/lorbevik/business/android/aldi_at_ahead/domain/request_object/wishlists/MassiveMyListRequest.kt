/*
 * Bulk request that groups product items and free-text items into two lists of the same item type.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

class MassiveMyListRequest (
    @SerializedName("products")
    val products: List<AddMassiveMyListItemModel>,
    @SerializedName("freeTexts")
    val freeTexts: List<AddMassiveMyListItemModel>
    ) {
    /**
     * Declared outside the constructor, so it starts null and must be assigned after construction.
     */
    @SerializedName("userId")
    var userId: String? = null

}
