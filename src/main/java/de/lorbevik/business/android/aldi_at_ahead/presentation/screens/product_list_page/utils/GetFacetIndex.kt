/*
 * Returns the facet's itemCount, the same value that GetFacetCount and GetFacetSize return,
 * possibly null.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet

internal object GetFacetIndex : (Facet) -> Int? {
    override fun invoke(f: Facet): Int? {
        return f.itemCount
    }
}
