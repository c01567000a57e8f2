/*
 * Yields the facet's nullable itemCount unchanged, as GetFacetCount does, so callers must handle a
 * null count.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet

internal object GetFacetSize : (Facet) -> Int? {
    override fun invoke(f: Facet): Int? {
        return f.itemCount
    }
}
