/*
 * Bundles what the store screen renders: map markers, list rows, a list filter facet and the
 * server timestamp, each of which can be replaced.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet

data class StoreScreenViewModel(var markers: List<MarkerStoreViewModel>,
                                var stores: List<StoreItemViewModel>,
                                var filter: ItemListFacet,
                                var serverTimeStamp: String)
