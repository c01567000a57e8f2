/*
 * Pairs a product ID with the registration type to use for its notification.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.reminders

import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType

data class ReminderModel(
    val productId: String,
    val notificationType: RegistrationType
)
