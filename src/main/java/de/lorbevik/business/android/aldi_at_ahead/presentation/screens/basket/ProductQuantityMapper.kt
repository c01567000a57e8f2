/*
 * Maps a BasketProductViewModel to its quantity, giving the same result as VariantQuantityMapper,
 * for use as an Int-returning function.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel

object ProductQuantityMapper : (BasketProductViewModel) -> Int {
    override fun invoke(productViewModel: BasketProductViewModel): Int {
        return productViewModel.quantity
    }
}
