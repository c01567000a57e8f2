/*
 * Holds a weekday's nullable opening and closing times, raw and formatted.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model

data class WeekDayModel(
    val openingTime: org.threeten.bp.LocalTime?,
    val formattedOpeningTime: String?,
    val closingTime: org.threeten.bp.LocalTime?,
    val formattedClosingTime: String?,
    val weekDay: String,
    private val closed: Boolean,
    val name: String
) {
    /**
     * Just the stored closed flag; no current time is checked.
     */
    val isClosedNow: Boolean
        get() = closed
}
