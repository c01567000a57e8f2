/*
 * Maps one weekday's store hours from JSON via Gson: opening and closing times, a closed flag, and
 * the weekDay and name labels.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also emits a no-arg constructor, and any key missing
 * from the JSON simply stays null; readers must null-check every field, closed included.
 */
data class StoreWeekDayEntity(
    @SerializedName("closingTime") val closingTime: StoreTimeEntity? = null,
    @SerializedName("openingTime") val openingTime: StoreTimeEntity? = null,
    @SerializedName("closed") val closed: Boolean? = null,
    @SerializedName("weekDay") val weekDay: String? = null,
    @SerializedName("name") val name: String? = null
    )
