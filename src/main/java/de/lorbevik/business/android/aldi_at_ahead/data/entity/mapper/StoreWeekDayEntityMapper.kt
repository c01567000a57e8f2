/*
 * Builds a WeekDayModel for a regular weekday's opening hours. The times are parsed with
 * toLocalTime, while the display strings are taken unchanged from the entity's formattedHour. A
 * missing closed flag counts as closed, and a missing weekday or name becomes empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreTimeEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreWeekDayEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.WeekDayModel

import javax.inject.Inject

import org.threeten.bp.LocalTime

class StoreWeekDayEntityMapper @Inject constructor() : AbstractMapper<StoreWeekDayEntity, WeekDayModel>() {
    // Yields a time only when the formatted hour, the hour and the minute are all present
    private fun toLocalTime(storeTime: StoreTimeEntity?): LocalTime? {
        return if (storeTime?.formattedHour != null)
            // An out-of-range hour or minute makes LocalTime.of throw instead of yielding null.
            if (storeTime.hour != null && storeTime.minute != null) LocalTime.of(
                storeTime.hour!!, storeTime.minute!!
            ) else null else null
    }

    override fun map(storeWeekDayEntity: StoreWeekDayEntity): WeekDayModel {

        val openingTime = toLocalTime(storeWeekDayEntity.openingTime)
        val closingTime = toLocalTime(storeWeekDayEntity.closingTime)
        // The display string does not depend on the parsed time. formattedHour "8:00" with a null
        // hour gives a null openingTime but still the text "8:00".
        val formattedOpeningTime = storeWeekDayEntity.openingTime?.formattedHour
        val formattedClosingTime = storeWeekDayEntity.closingTime?.formattedHour

        return WeekDayModel(
            openingTime,
            formattedOpeningTime,
            closingTime,
            formattedClosingTime,
            storeWeekDayEntity.weekDay ?: "",
            storeWeekDayEntity.closed ?: true,
            storeWeekDayEntity.name ?: ""
        )
    }
}
