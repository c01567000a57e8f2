/*
 * Builds a SpecialDayModel for a dated opening-hours exception. The opening and closing times go
 * through toLocalTime and are then re-rendered as HH:mm strings, so each formatted value is null
 * exactly when its time is null. Missing text fields become empty, and a missing closed flag
 * counts as closed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.data.entity.SpecialWeekDayEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreTimeEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.SpecialDayModel

import javax.inject.Inject

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class SpecialWeekDayEntityMapper @Inject constructor() : AbstractMapper<SpecialWeekDayEntity, SpecialDayModel>() {
    // Yields a time only when the formatted hour, the hour and the minute are all present
    private fun toLocalTime(storeTime: StoreTimeEntity?): LocalTime? {
        return if (storeTime?.formattedHour != null)
            // LocalTime.of throws DateTimeException when the hour is outside 0 to 23 or the minute
            // is outside 0 to 59, which fails the whole map call.
            if (storeTime.hour != null && storeTime.minute != null) LocalTime.of(
                storeTime.hour!!, storeTime.minute!!
            ) else null else null
    }

    override fun map(specialWeekDayEntity: SpecialWeekDayEntity): SpecialDayModel {

        val openingTime = toLocalTime(specialWeekDayEntity.openingTime)
        val closingTime = toLocalTime(specialWeekDayEntity.closingTime)

        // Hour 9 and minute 5 give "09:05".
        val formattedOpeningTime = openingTime?.format(DateTimeFormatter.ofPattern("HH:mm"))
        val formattedClosingTime = closingTime?.format(DateTimeFormatter.ofPattern("HH:mm"))

        return SpecialDayModel(
            openingTime,
            formattedOpeningTime,
            closingTime,
            formattedClosingTime,
            specialWeekDayEntity.name ?: "",
            specialWeekDayEntity.closed ?: true,
            specialWeekDayEntity.date ?: "",
            specialWeekDayEntity.formattedDate ?: ""
        )
    }
}
