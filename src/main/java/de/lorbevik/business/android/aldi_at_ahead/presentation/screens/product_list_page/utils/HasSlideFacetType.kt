package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet

internal object HasSlideFacetType : (Facet) -> Boolean {
    override fun invoke(f: Facet): Boolean {
        // True for RangeFacet and its subclasses. This is the same test as IsSlideFacet.
        return f is RangeFacet
    }
}
