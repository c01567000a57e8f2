/*
 * Holds basket totals, the product items and an amendment-mode flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketProductItem

data class BasketViewModel(
    private val totalUnits: Int,
    val totalPrice: String,
    val products: List<BasketProductItem>,
    private val amendmentMode: Boolean
) {

    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it; it starts equal
     * to amendmentMode.
     */
    private var currentAmendmentMode: Boolean = amendmentMode

    fun isCurrentAmendmentMode(): Boolean {
        return currentAmendmentMode
    }
}
