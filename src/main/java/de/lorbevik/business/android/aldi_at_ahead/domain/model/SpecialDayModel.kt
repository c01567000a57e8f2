/*
 * Holds a dated day's raw and formatted opening and closing times plus a closed flag; every field
 * is private, exposing no getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model

data class SpecialDayModel(
    private val openingTime: org.threeten.bp.LocalTime?,
    private val formattedOpeningTime: String?,
    private val closingTime: org.threeten.bp.LocalTime?,
    private val formattedClosingTime: String?,
    private val name: String,
    private val closed: Boolean,
    private val date: String,
    private val formattedDate: String
)
