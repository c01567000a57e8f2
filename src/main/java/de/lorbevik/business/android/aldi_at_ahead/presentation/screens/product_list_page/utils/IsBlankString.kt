/*
 * Passes the string to TextFormatUtils.isNotEmpty and returns that answer unchanged, with no
 * further test.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils

internal object IsBlankString : (String) -> Boolean {
    override fun invoke(str: String): Boolean {
        return TextFormatUtils.isNotEmpty(str)
    }
}
