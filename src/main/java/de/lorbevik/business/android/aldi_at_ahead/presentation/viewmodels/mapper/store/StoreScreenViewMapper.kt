package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.MarkerStoreViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreScreenViewModel
import javax.inject.Inject

class StoreScreenViewMapper @Inject constructor(
    private val markerStoreViewMapper: MarkerStoreViewMapper,
    private val storeListViewMapper: StoreListViewMapper,
    private val filterViewMapper: FilterViewMapper
) {
    /**
     * A null list yields empty markers, items and filters and an empty timestamp instead of
     * failing.
     */
    fun map(stores: List<StoreModel>?): StoreScreenViewModel {
        var markerStores: List<MarkerStoreViewModel> = ArrayList()
        var storeItems: List<StoreItemViewModel> = ArrayList()
        var filterItems: List<FacetItem> = ArrayList()
        var serverTimestamp = ""
        if (stores != null) {
            // The items sort the stores by distance in place first, so a marker and the list row
            // of the same store carry the same number.
            storeItems = storeListViewMapper.createStoreItems(stores)
            markerStores = markerStoreViewMapper.mapMarkers(stores)
            filterItems = filterViewMapper.createFilters(stores)
            // The timestamp comes from the first store only. An empty list leaves it empty.
            serverTimestamp = if (stores.isNotEmpty()) stores[0].serverTimeStamp else ""
        }
        // Facet code and label are always empty here, and only the facet items come from the
        // stores.
        return StoreScreenViewModel(
            markers = markerStores,
            stores = storeItems,
            filter = ItemListFacet("", "", filterItems),
            serverTimeStamp = serverTimestamp
        )
    }
}
