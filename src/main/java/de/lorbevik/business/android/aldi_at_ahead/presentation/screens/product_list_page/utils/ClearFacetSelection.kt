/*
 * Matches one facet against facetName and value and changes its state. Item-list and list facets
 * whose code equals facetName, ignoring case, pass their items and value to
 * presenter.appendFacetValues. A grouped facet with that code has every item deselected. Range
 * facets reset min and max to their defaults when value equals their formatted range.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ListFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.GroupedFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet

internal class ClearFacetSelection(private val facetName: String, private val presenter: ProductListPresenter, private val value: String) : (Facet) -> Unit {
    override fun invoke(facet: Facet) {
        applyFacetSelection(facet)
    }

    private fun applyFacetSelection(facet: Facet) {
        // Only the first branch whose type matches runs, and there is no else, so facets of any
        // other type are left unchanged.
        when (facet) {
            is ItemListFacet -> {
                if (facet.code.equals(facetName, ignoreCase = true)) {
                    presenter.appendFacetValues(facet.items, value)
                }
            }
            is ListFacet -> {
                if (facet.code.equals(facetName, ignoreCase = true)) {
                    presenter.appendFacetValues(facet.items, value)
                }
            }
            is GroupedFacet -> {
                if (facet.code.equals(facetName, ignoreCase = true)) {
                    Stream.of(facet.items)
                            .forEach(DeselectFacet)
                }
            }
            is RangeFacet -> {
                // Range facets are matched by their formatted text alone, so facetName plays no
                // part, and any range facet whose formatRange(currencySymbol) equals value,
                // ignoring case, is reset.
                if (value.equals(facet.formatRange(presenter.currencySymbol), ignoreCase = true)) {
                    facet.max = facet.defaultMax
                    facet.min = facet.defaultMin
                }
            }
        }
    }

    /**
     * Shared stateless action that sets isSelected to false on each RatedFacetItem of a grouped
     * facet.
     */
    internal object DeselectFacet : (RatedFacetItem) -> Unit {
        override fun invoke(value: RatedFacetItem) {
            deselectFacet(value)
        }

        private fun deselectFacet(value: RatedFacetItem) {
            value.isSelected = false
        }
    }
}
