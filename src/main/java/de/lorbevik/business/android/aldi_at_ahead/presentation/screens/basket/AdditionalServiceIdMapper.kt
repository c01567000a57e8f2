/*
 * Maps a basket additional service to its code string, for use wherever a
 * (BasketAdditionalService) -> String function is expected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService

object AdditionalServiceIdMapper : (BasketAdditionalService) -> String {
    override fun invoke(additionalServiceViewModel: BasketAdditionalService): String {
        // The code is returned as stored, with no lookup or formatting.
        return additionalServiceViewModel.code
    }
}
