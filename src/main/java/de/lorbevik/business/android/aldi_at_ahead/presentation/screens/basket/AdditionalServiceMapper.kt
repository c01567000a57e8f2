/*
 * Turns a basket additional service into its code string, so it can be passed as a
 * (BasketAdditionalService) -> String function.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService

object AdditionalServiceMapper : (BasketAdditionalService) -> String {
    override fun invoke(additionalServiceViewModel: BasketAdditionalService): String {
        // Same result as AdditionalServiceIdMapper: the service's code, unchanged.
        return additionalServiceViewModel.code
    }
}
