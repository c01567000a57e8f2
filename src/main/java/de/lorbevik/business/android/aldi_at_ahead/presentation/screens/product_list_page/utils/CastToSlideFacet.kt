/*
 * Narrows a Facet to RangeFacet with an unchecked cast, so a facet of any other type throws
 * ClassCastException.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet

internal object CastToSlideFacet : (Facet) -> RangeFacet {
    override fun invoke(f: Facet): RangeFacet {
        return f as RangeFacet
    }
}
