/*
 * Holds one dated entry whose name and date may be null, with subcategories as one string.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.specialbuys

import org.threeten.bp.LocalDateTime

data class SpecialBuysDateModel(
        val id: String,
        val name: String?,
        val date: LocalDateTime?,
        val subcategories: String
)
