/*
 * Models one store as parsed by Gson: identity, display texts, address, location, hours, features,
 * closing notices and optional stock info. The timestamp is the only var, so a list response can
 * copy its own timestamp onto each store after parsing, as
 * StoreListResponseEntity.applyTimestampToStores does.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Stock

/**
 * For displayedName and storeStockInfoEntity the property name differs from the JSON key, and the
 * annotation key decides what is read.
 */
data class StoreEntity(
    @SerializedName("timestamp") var timestamp: String,
    @SerializedName("displayName") val displayedName: String,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("openingHours") val openingHours: OpeningHoursEntity?,
    @SerializedName("features") val features: StoreFeaturesEntity?,
    @SerializedName("geoPoint") val geoPoint: GeoPointEntity?,
    @SerializedName("formattedDistance") val formattedDistance: String,
    @SerializedName("address") val address: AddressEntity?,
    @SerializedName("closingDate") val closingDate: String?,
    @SerializedName("displayAfterClosingMessage") val displayAfterClosingMessage: Boolean,
    @SerializedName("displayBeforeClosingMessage") val displayBeforeClosingMessage: Boolean,
    @SerializedName("storeType") val storeType: String?,
    @SerializedName("blockingReason") val blockingReason: String,
    @SerializedName("stockInfo") val storeStockInfoEntity: Stock?
)
