/*
 * Maps a facet to its itemCount, which may be null; nothing is unwrapped here.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet

internal object GetFacetCount : (Facet) -> Int? {
    override fun invoke(f: Facet): Int? {
        return f.itemCount
    }
}
