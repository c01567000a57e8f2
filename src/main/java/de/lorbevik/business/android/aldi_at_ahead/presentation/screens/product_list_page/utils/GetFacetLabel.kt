/*
 * Maps a facet to the result of its buildQuery call, so the text is whatever that call returns.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet

internal object GetFacetLabel : (Facet) -> String {
    override fun invoke(f: Facet): String {
        return f.buildQuery()
    }
}
