/*
 * Turns a cart message into a PropositionMessageModel by copying its message and quantity.
 * PropositionDataMapper uses it for a category's optional proposition message.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartMessage
import de.lorbevik.business.android.aldi_at_ahead.domain.model.PropositionMessageModel

import javax.inject.Inject

class ErrorEntityMapper @Inject constructor() : AbstractMapper<CartMessage, PropositionMessageModel>() {
    override fun map(cartMessage: CartMessage): PropositionMessageModel = PropositionMessageModel(cartMessage.message, cartMessage.quantity)
}
