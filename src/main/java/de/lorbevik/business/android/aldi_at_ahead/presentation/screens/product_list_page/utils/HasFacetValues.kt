/*
 * Predicate that is true when CollectionUtils.isNotEmpty accepts the facet's names, and that
 * helper also decides how null is handled.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils

internal object HasFacetValues : (Facet) -> Boolean {
    override fun invoke(f: Facet): Boolean {
        return CollectionUtils.isNotEmpty(f.names)
    }
}
