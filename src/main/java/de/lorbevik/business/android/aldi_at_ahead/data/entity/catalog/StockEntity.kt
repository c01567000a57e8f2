package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog

import com.google.gson.annotations.SerializedName

/**
 * Every stock field is nullable, so callers must handle each value missing.
 */
data class StockEntity(
    @SerializedName("releaseDate") val releaseDate: String?,
    @SerializedName("stockLevel") val stockLevel: Int?,
    @SerializedName("stockLevelMessage") val stockLevelMessage: String?,
    @SerializedName("stockLevelStatus") val stockLevelStatus: String?
)
