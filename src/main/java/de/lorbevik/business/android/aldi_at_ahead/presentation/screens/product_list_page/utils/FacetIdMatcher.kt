/*
 * Predicate that picks the RangeFacet whose code equals the code of the facet given at
 * construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet

internal class FacetIdMatcher(private val facet: Facet?) : (RangeFacet) -> Boolean {
    override fun invoke(data: RangeFacet): Boolean {
        // Throws NullPointerException when the held facet is null, so it must be built with a
        // non-null facet.
        return facet!!.code == data.code
    }
}
