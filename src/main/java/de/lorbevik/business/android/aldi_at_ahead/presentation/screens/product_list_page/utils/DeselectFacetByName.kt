/*
 * Clears isSelected on a FacetItem whose name equals facetName, ignoring case, and leaves items
 * with other names unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem

internal class DeselectFacetByName(private val facetName: String) : (FacetItem) -> Unit {
    override fun invoke(value: FacetItem) {
        deselectByName(value)
    }

    private fun deselectByName(value: FacetItem) {
        if (value.name.equals(facetName, ignoreCase = true)) {
            value.isSelected = false
        }
    }
}
