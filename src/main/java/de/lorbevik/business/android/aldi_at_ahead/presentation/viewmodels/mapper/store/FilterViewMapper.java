/*
 * Derives filter facets from stores. The stores are sorted with StoreDistanceComparator and their
 * service names are flattened in that order. Duplicates are dropped, keeping the first occurrence.
 * Each remaining service becomes an unselected FacetItem whose first two fields both hold the
 * service name.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FilterViewMapper {

    private static Stream<String> servicesStream(StoreModel storeModel) {
        return Stream.of(storeModel.getServices());
    }

    private static FacetItem createFacetItem(int index, String service) {
        return new FacetItem(service, service, false);
    }

    @Inject
    public FilterViewMapper() {
    }

    public List<FacetItem> createFilters(List<StoreModel> storeModels) {
        // Sorting reorders the caller's list in place and fixes the order of the resulting facets.
        Collections.sort(storeModels, new StoreDistanceComparator());
        return Stream.of(storeModels)
                .flatMap(FilterViewMapper::servicesStream)
                .distinct()
                .mapIndexed(FilterViewMapper::createFacetItem)
                .toList();
    }
}
