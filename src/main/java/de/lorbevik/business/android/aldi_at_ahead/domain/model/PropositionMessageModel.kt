/*
 * Value pairing a message with an integer quantity, compared by both fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model

import androidx.annotation.NonNull

data class PropositionMessageModel(
    /* Message */
    @NonNull val message: String,

    /* Quantity */
    val quantity: Int

)
