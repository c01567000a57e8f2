/*
 * Store-list request body with coordinates, product id and radius; unlike the stock-check list,
 * the coordinates go out as lat and lon.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName

data class RetrieveStoreListParameter(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
    @SerializedName("productId") val productId: String,
    @SerializedName("radius") val radius: String
)
