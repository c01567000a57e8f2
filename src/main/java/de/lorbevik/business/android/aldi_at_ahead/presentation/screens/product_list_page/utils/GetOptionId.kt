/*
 * Maps a MabeChoice to its name, the field that the sort-option matchers compare with
 * ProductSortDataModel.code.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice

internal object GetOptionId : (MabeChoice) -> String {
    override fun invoke(option: MabeChoice): String {
        return option.name
    }
}
