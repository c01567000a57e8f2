/*
 * Groups a store's regular weekday hours with its special-day exceptions, both read as JSON lists.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class OpeningHoursEntity(
    @SerializedName("weekDayOpeningList") val weekDayOpeningList: List<StoreWeekDayEntity>,
    @SerializedName("specialDayOpeningList") val specialDayOpeningList: List<SpecialWeekDayEntity>
)
