/*
 * Holds one item that Gson reads from JSON, matching each property to the key in its
 * SerializedName annotation.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.recipe

import com.google.gson.annotations.SerializedName

/**
 * resourceType is private, so code outside this class cannot read it.
 */
data class GenericMobileItemEntity(
    @SerializedName("description")
    val description: String?,
    @SerializedName("resourceType")
    private val resourceType: String,
    @SerializedName("fields")
    val fields: List<Map<String, String>>?,
    @SerializedName("trackingID")
    val trackingID: String?
)
