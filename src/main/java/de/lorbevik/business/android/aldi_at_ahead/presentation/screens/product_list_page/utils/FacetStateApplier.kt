package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet

/**
 * Copies the range state of a matching slider entry onto the given facet. The facet must actually
 * be a RangeFacet, or the cast throws, including when it is null.
 */
internal class FacetStateApplier(private val facet: Facet?) : (RangeFacet) -> Unit {
    override fun invoke(data: RangeFacet) {
        with(facet as RangeFacet) {
            // Both the default bounds and the current selection are copied, so the facet keeps its
            // reset range and its chosen range.
            defaultMax = data.defaultMax
            defaultMin = data.defaultMin
            max = data.max
            min = data.min
        }
    }
}
