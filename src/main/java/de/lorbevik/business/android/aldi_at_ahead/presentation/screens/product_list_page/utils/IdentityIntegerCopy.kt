/*
 * Returns the Int unchanged, but null throws NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

internal object IdentityIntegerCopy : (Int?) -> Int {
    override fun invoke(integer: Int?): Int {
        return integer!!
    }
}
