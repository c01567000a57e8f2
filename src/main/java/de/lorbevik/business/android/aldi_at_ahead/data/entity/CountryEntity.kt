/*
 * Holds a country's ISO code and name, both nullable, nested inside an address.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class CountryEntity(
    @SerializedName("isocode") val isocode: String?,
    @SerializedName("name") val name: String?
)
