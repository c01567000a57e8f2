/*
 * Pairs a list of stores with a source latitude and longitude, which arrive as strings rather than
 * numbers.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class StoreDetailStockInfoEntity(
    @SerializedName("stores") val storeEntities: ArrayList<StoreEntity>,
    @SerializedName("sourceLongitude") val sourceLongitude: String,
    @SerializedName("sourceLatitude") val sourceLatitude: String
)
