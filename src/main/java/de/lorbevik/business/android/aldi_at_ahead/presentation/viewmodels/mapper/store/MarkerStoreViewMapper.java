/*
 * Turns store models into map marker view models. Each marker is labelled with its one-based
 * position in the given list, and the store's id, selection, coordinates, ISO code and store type
 * are copied across.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.MarkerStoreViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MarkerStoreViewMapper {

    @NonNull
    public MarkerStoreViewModel mapMarker(int index, @NonNull StoreModel storeModel) {
        // Index 0 yields the label "1". A null ISO code becomes an empty string.
        return new MarkerStoreViewModel(storeModel.getId(), storeModel.isSelected(), String.valueOf(index + 1),
                storeModel.getLatitude(), storeModel.getLongitude(), ValueUtils.firstNonNull(storeModel.getIsocode(), ""),
                storeModel.getStoreType());
    }

    @Inject
    public MarkerStoreViewMapper() {
    }

    @NonNull
    public List<MarkerStoreViewModel> mapMarkers(@Nullable List<StoreModel> storeModels) {
        // A null list yields an empty list. The input order is kept as given, without sorting.
        if (storeModels != null) {
            return Stream.of(storeModels).mapIndexed(this::mapMarker)
                    .toList();
        }
        return Collections.emptyList();
    }
}
