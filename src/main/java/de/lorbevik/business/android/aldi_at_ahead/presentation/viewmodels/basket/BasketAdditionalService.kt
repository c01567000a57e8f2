/*
 * Holds one additional service attached to a basket product; equality and hashing depend only on
 * the code, compared without regard to case.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket

import java.util.Objects

data class BasketAdditionalService(
    val code: String,
    val name: String,
    val price: String,
    private val value: Double
) {

    /**
     * "ABC" and "abc" are equal whatever their names, prices or values, and hashCode lowercases
     * the code so that equal objects share a hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is BasketAdditionalService && other.code.equals(code, ignoreCase = true)
    }

    override fun hashCode(): Int {
        return Objects.hash(code.lowercase())
    }

    override fun toString(): String {
        return "BasketProductAdditionalServiceViewModel(code=$code, name=$name, price=$price, value=$value)"
    }
}
