/*
 * Gives a time of day both as a preformatted string and as nullable hour and minute integers.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class StoreTimeEntity(
        @SerializedName("formattedHour") val formattedHour: String?,
        @SerializedName("hour") val hour: Int?,
        @SerializedName("minute") val minute: Int?
)
