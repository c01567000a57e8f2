/*
 * Carries a store's postal address and phone number as parsed by Gson; each property is bound to
 * the JSON key named in its annotation.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Country is the only nullable field here; the five text fields are declared non-null.
 */
data class AddressEntity(
    @SerializedName("formattedAddress") val formattedAddress: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("line1") val line1: String,
    @SerializedName("postalCode") val postalCode: String,
    @SerializedName("town") val town: String,
    @SerializedName("country") val countryEntity: CountryEntity? = null
)
