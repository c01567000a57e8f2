package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet

internal object IsSlideFacet : (Facet) -> Boolean {
    override fun invoke(f: Facet): Boolean {
        // Same type test as HasSlideFacetType. True for RangeFacet and its subclasses.
        return f is RangeFacet
    }
}
