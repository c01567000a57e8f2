/*
 * Predicate that keeps a MabeChoice exactly when its isChecked flag is set.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice

internal object IsOptionEnabled : (MabeChoice) -> Boolean {
    override fun invoke(option: MabeChoice): Boolean {
        return option.isChecked
    }
}
