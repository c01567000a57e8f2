/*
 * Returns the additional service's code, not any display name, for use as a
 * (BasketAdditionalService) -> String function.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService

object AdditionalServiceNameMapper : (BasketAdditionalService) -> String {
    override fun invoke(additionalServiceViewModel: BasketAdditionalService): String {
        // The code is returned as stored.
        return additionalServiceViewModel.code
    }
}
