/*
 * Request body for stores stocking a product near a point; Gson writes lat and lon as latitude and
 * longitude, and the radius as a string.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName

data class RetrieveStockCheckStoreListParameter(
    @SerializedName("latitude") val lat: Double,
    @SerializedName("longitude") val lon: Double,
    @SerializedName("productId") val productId: String,
    @SerializedName("radius") private val radius: String
)
