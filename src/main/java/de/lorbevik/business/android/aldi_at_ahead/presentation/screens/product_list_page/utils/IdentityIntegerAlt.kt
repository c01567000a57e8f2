/*
 * Unwraps a nullable Int, and a null input throws NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

internal object IdentityIntegerAlt : (Int?) -> Int {
    override fun invoke(integer: Int?): Int {
        return integer!!
    }
}
