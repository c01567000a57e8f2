/*
 * Maps a basket additional service to its code string, as a (BasketAdditionalService) -> String
 * function.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService

object BasketViewNameMapper : (BasketAdditionalService) -> String {
    override fun invoke(basketView: BasketAdditionalService): String {
        // Returns the code, not a name.
        return basketView.code
    }
}
