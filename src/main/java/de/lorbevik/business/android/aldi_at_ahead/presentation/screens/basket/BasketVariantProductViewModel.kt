/*
 * Wraps the variant items of one basket entry and gives them value equality, so two wrappers are
 * equal and hash alike exactly when their lists hold equal elements in the same order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel

class BasketVariantProductViewModel(
    private val product: List<BasketProductViewModel>
) : BasketProductItem(product) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketVariantProductViewModel) return false

        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        return product.hashCode()
    }

    override fun toString(): String {
        return "BasketVariantProductViewModel(product=$product)"
    }
}
