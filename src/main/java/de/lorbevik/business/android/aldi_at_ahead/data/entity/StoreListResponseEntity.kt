package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.annimon.stream.Stream
import com.google.gson.annotations.SerializedName

data class StoreListResponseEntity(
    @SerializedName("stores") val stores: List<StoreEntity>?,
    @SerializedName("timestamp") val timestamp: String
) {
    // Stamps every store with the response timestamp and returns the stores
    fun applyTimestampToStores(): List<StoreEntity>? {
        // Stores are changed in place, so callers holding this list see the new timestamps.
        Stream.ofNullable(stores).forEach {
            it.timestamp = timestamp
        }
        return stores
    }
}
