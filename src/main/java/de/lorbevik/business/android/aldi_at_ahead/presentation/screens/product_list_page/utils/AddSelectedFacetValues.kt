/*
 * Records the selected values of the facet at index i as FacetItem entries in
 * presenter.facetItems, always tagged with facets[i].code. A range facet whose query is not empty
 * adds one item, its range formatted with presenter.currencySymbol. Other facets add one item per
 * entry in names, each inserted at its own position, so they lead the list in names order. Grouped
 * facets first call addFacets with presenter.ratingAllFilterText and the facet list. Type and code
 * come from facets[i], not from facetViewModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.GroupedFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet

internal class AddSelectedFacetValues(private val facets: List<Facet>, private val presenter: ProductListPresenter) : (Int, Facet) -> Unit {
    override fun invoke(i: Int, facetViewModel: Facet) {
        addFacetValues(i, facetViewModel)
    }

    private fun addFacetValues(i: Int, facetViewModel: Facet) {
        if (facets[i] is RangeFacet) {
            if (facetViewModel.buildQuery().isNotEmpty() &&
                    facetViewModel.buildQuery()!!.isNotEmpty()) {
                val facetItem = FacetItem(facets[i].code, (facetViewModel as RangeFacet)
                        .formatRange(presenter.currencySymbol), true)
                // Appended at the end, unlike list values, which are inserted by position.
                presenter.facetItems.add(facetItem)
            }
        } else {
            if (facets[i] is GroupedFacet) {
                (facets[i] as GroupedFacet)
                        .addFacets(presenter.ratingAllFilterText, facets)
            }
            // forEachIndexed passes each name's position from 0; e.g. names [a, b] with facetItems
            // [x] give [a, x] and then [a, b, x].
            Stream.of(facetViewModel.names)
                    .forEachIndexed(AddFacetValueAt(presenter, facets, i))
        }
    }

    internal class AddFacetValueAt(private val presenter: ProductListPresenter, private val facets: List<Facet>, private val index: Int) : (Int, String) -> Unit {
        override fun invoke(i: Int, name: String) {
            addValueAt(i, name)
        }

        private fun addValueAt(i: Int, name: String) {
            // i indexes the selected names passed in with name. Inserting at i places these entries at the
            // front of selectedFacets in name order.
            presenter.facetItems.add(i, FacetItem(facets[index].code, name, true))
        }
    }
}
