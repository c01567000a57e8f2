/*
 * Value describing one special-buy date: id, optional name and date, subcategories and
 * preformatted date strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys

import org.threeten.bp.LocalDateTime

data class SpecialBuyDateViewModel(
    val id: String,
    val name: String?,
    val date: LocalDateTime?,
    val subcategories: String,
    val formattedDate: String,
    val formattedMonth: String,
    val formattedDayOfWeek: String
)
