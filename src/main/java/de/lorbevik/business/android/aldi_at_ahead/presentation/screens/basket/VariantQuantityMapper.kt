/*
 * Maps a BasketProductViewModel to its quantity, giving the same result as ProductQuantityMapper,
 * for use as an Int-returning function.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel

object VariantQuantityMapper : (BasketProductViewModel) -> Int {
    override fun invoke(variantBasketViewModel: BasketProductViewModel): Int {
        return variantBasketViewModel.quantity
    }
}
