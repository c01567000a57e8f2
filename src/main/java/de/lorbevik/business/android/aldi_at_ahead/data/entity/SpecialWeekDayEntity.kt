/*
 * Describes one dated exception to regular opening hours: a name, the date in raw and formatted
 * form, a closed flag and optional opening and closing times.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle missing times and flags.
 */
data class SpecialWeekDayEntity(
        @SerializedName("closingTime") val closingTime: StoreTimeEntity? = null,
        @SerializedName("openingTime") val openingTime: StoreTimeEntity? = null,
        @SerializedName("closed") val closed: Boolean? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("formattedDate") val formattedDate: String? = null
)
