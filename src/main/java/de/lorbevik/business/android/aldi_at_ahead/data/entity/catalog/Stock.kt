/*
 * Carries a product's stock state as parsed from JSON, with functions that return the same fields
 * under shorter names.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a response that omits any stock detail.
 */
data class Stock(
    @SerializedName("releaseDate") val releaseDate: String?,
    @SerializedName("stockLevel") val stockLevel: Int?,
    @SerializedName("stockLevelMessage") val stockLevelMessage: String?,
    @SerializedName("stockLevelStatus") val stockLevelStatus: String?,
    @SerializedName("label") val label: String? = null
) {
    // The product and cart mappers read the same values under these names.
    fun getStatus(): String? = stockLevelStatus

    fun getQuantity(): Int? = stockLevel

    fun getMessage(): String? = stockLevelMessage
}
