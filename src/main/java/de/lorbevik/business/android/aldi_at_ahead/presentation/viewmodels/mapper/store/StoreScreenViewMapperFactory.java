package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store;

import javax.inject.Provider;

public final class StoreScreenViewMapperFactory implements Provider {
    @Override
    public Object get() {
        return create(null, null, null);
    }

    public static StoreScreenViewMapper create(MarkerStoreViewMapper markerStoreViewMapper, StoreListViewMapper storeListViewMapper, Object filterViewMapper) {
        // The filter mapper arrives as Object and is cast here. Any other type throws
        // ClassCastException, while null passes through.
        return new StoreScreenViewMapper(markerStoreViewMapper, storeListViewMapper, (FilterViewMapper) filterViewMapper);
    }
}
