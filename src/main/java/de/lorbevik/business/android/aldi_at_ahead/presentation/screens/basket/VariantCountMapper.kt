/*
 * Maps a BasketProductViewModel to its orderStep value, as an Int-returning function.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel

object VariantCountMapper : (BasketProductViewModel) -> Int {

    /**
     * Returns orderStep, not the quantity or any variant total.
     */
    override fun invoke(variantProductModel: BasketProductViewModel): Int = variantProductModel.orderStep
}
