/*
 * Creates a StoreScreenViewMapper from three providers. Each get call asks the marker, store-list
 * and filter providers for an instance and passes all three to the static create method.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store;

import javax.inject.Provider;

public final class StoreScreenViewMapperFactory implements Provider {
    private final Provider<MarkerStoreViewMapper> markerStoreViewMapperProvider;

    private final Provider<StoreListViewMapper> storeListViewMapperProvider;

    private final Provider<FilterViewMapper> filterViewMapperProvider;

    public StoreScreenViewMapperFactory(Provider<MarkerStoreViewMapper> markerStoreViewMapperProvider,
                                        Provider<StoreListViewMapper> storeListViewMapperProvider,
                                        Provider<FilterViewMapper> filterViewMapperProvider) {
        this.markerStoreViewMapperProvider = markerStoreViewMapperProvider;
        this.storeListViewMapperProvider = storeListViewMapperProvider;
        this.filterViewMapperProvider = filterViewMapperProvider;
    }

    /**
     * Returns Object because the class implements the raw Provider type.
     */
    @Override
    public Object get() {
        return create(markerStoreViewMapperProvider.get(), storeListViewMapperProvider.get(), filterViewMapperProvider.get());
    }

    /**
     * The filter mapper parameter is typed Object and cast to FilterViewMapper, so passing any
     * other type throws ClassCastException.
     */
    public static StoreScreenViewMapper create(MarkerStoreViewMapper markerStoreViewMapper, StoreListViewMapper storeListViewMapper, Object filterViewMapper) {
        return new StoreScreenViewMapper(markerStoreViewMapper, storeListViewMapper, (FilterViewMapper) filterViewMapper);
    }
}
