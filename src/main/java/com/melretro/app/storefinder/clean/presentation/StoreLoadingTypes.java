package com.melretro.app.storefinder.clean.presentation;

import android.location.Location;

import com.melretro.app.state.ContentLoadError;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of finding stores: check play services and permission, find the position, load the
 * stores around it, or search. Each step is reported to the listener as a StoreLoadingEvent. While
 * locked, the stores on screen are kept.
 */
public class StoreLoadingTypes {

    static final int SEARCH_RADIUS_KM = 10;

    public enum StoreRetrievalStep {
        IDLE,
        LOCATION_RETRIEVAL_CHECK_PLAY_SERVICES,
        LOCATION_RETRIEVAL_CHECK_PERMISSIONS,
        LOCATION_RETRIEVAL,
        STORES_RETRIEVAL,
        STORES_RETRIEVAL_SUCCESS,
        STORES_RESTORING,
        SEARCH_STARTED,
        SEARCH_RESULT,
        ERROR_GENERAL,
        ERROR_NO_LOCATION,
        ERROR_NO_GOOGLE_PLAY_SERVICES
    }

    public interface StoreLoadingListener {
        void onStoreLoadingEvent(StoreLoadingEvent storeLoadingEvent);
    }

    public static class StoreLoadingEvent {
        private final StoreRetrievalStep type;
        private final Object payload;
        private final ContentLoadError error;

        StoreLoadingEvent(StoreRetrievalStep type, Object payload, ContentLoadError error) {
            this.type = type;
            this.payload = payload;
            this.error = error;
        }

        public StoreRetrievalStep getType() {
            return type;
        }

        public Object getPayload() {
            return payload;
        }

        public ContentLoadError getError() {
            return error;
        }
    }

    /** Payload of the check steps: whether the map centers on the result. */
    public static class LocationCheckPayload {
        private final boolean center;

        LocationCheckPayload(boolean center) {
            this.center = center;
        }

        public boolean shouldCenter() {
            return center;
        }
    }

    /** Payload of STORES_RETRIEVAL_SUCCESS. */
    public static class StoresResult {
        private final List<Store> stores;
        private final int searchRadius;
        private final boolean center;

        StoresResult(List<Store> stores, int searchRadius, boolean center) {
            this.stores = stores;
            this.searchRadius = searchRadius;
            this.center = center;
        }

        public List<Store> getStores() {
            return stores;
        }

        public int getSearchRadius() {
            return searchRadius;
        }

        public boolean shouldCenter() {
            return center;
        }
    }

    private StoreLoadingListener listener;
    private StoreRetrievalStep step = StoreRetrievalStep.IDLE;
    private List<Store> stores;
    private boolean locked;
    private boolean searchMode;
    private boolean reloadNeeded;

    public void initialize() {
        step = StoreRetrievalStep.IDLE;
        stores = null;
        locked = false;
        searchMode = false;
        reloadNeeded = false;
    }

    public void setListener(StoreLoadingListener listener) {
        this.listener = listener;
    }

    public StoreRetrievalStep getStep() {
        return step;
    }

    private void emit(StoreRetrievalStep type, Object payload, ContentLoadError error) {
        step = type;
        if (listener != null) {
            listener.onStoreLoadingEvent(new StoreLoadingEvent(type, payload, error));
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    /** True when a search was left without result, so the next start searches again. */
    public boolean needsReload() {
        return reloadNeeded || searchMode;
    }

    public boolean hasStores() {
        return stores != null;
    }

    /** Map taps are ignored while the position or stores are being looked up. */
    public boolean isMapClickDisabled() {
        return step == StoreRetrievalStep.LOCATION_RETRIEVAL_CHECK_PLAY_SERVICES
                || step == StoreRetrievalStep.LOCATION_RETRIEVAL_CHECK_PERMISSIONS
                || step == StoreRetrievalStep.LOCATION_RETRIEVAL
                || step == StoreRetrievalStep.STORES_RETRIEVAL
                || step == StoreRetrievalStep.STORES_RESTORING;
    }

    /** Without stores the map shows the whole market (primary zoom). */
    public boolean usePrimaryZoom() {
        return stores == null || stores.isEmpty();
    }

    /** Starts finding the position, beginning with the play services check. */
    public void requestLocation() {
        emit(StoreRetrievalStep.LOCATION_RETRIEVAL_CHECK_PLAY_SERVICES, new LocationCheckPayload(false), null);
    }

    public void checkPlayServices() {
        emit(StoreRetrievalStep.LOCATION_RETRIEVAL_CHECK_PLAY_SERVICES, new LocationCheckPayload(true), null);
    }

    /** The user asked for their position: the permission is checked first. */
    public void requestCurrentLocation() {
        emit(StoreRetrievalStep.LOCATION_RETRIEVAL_CHECK_PERMISSIONS, new LocationCheckPayload(true), null);
    }

    public void retrieveLocation(boolean center) {
        emit(StoreRetrievalStep.LOCATION_RETRIEVAL, center, null);
    }

    public void onLocationFound(Location location) {
        emit(StoreRetrievalStep.STORES_RETRIEVAL, location, null);
    }

    public void reportNoLocation() {
        emit(StoreRetrievalStep.ERROR_NO_LOCATION, null, null);
    }

    public void reportNoPlayServices() {
        emit(StoreRetrievalStep.ERROR_NO_GOOGLE_PLAY_SERVICES, null, null);
    }

    /**
     * Shows the error once: the screen's handling of an error may report the stores' error again
     * while it is on screen, which does not start another error step.
     */
    public void onLoadError(ContentLoadError error) {
        if (step != StoreRetrievalStep.ERROR_GENERAL) {
            emit(StoreRetrievalStep.ERROR_GENERAL, null, error);
        }
    }

    /** Opens the search; it stays open until stores are loaded. */
    public void startSearch(boolean center) {
        searchMode = true;
        reloadNeeded = false;
        emit(StoreRetrievalStep.SEARCH_STARTED, center, null);
    }

    public void restoreStores() {
        emit(StoreRetrievalStep.STORES_RESTORING, null, null);
    }

    /** Shows the stores; a search in progress ends with its result. */
    public void loadStores(List<Store> stores, boolean center, int selectedIndex) {
        boolean wasSearching = searchMode;
        searchMode = false;
        showStores(stores, center);
        if (wasSearching) {
            emit(StoreRetrievalStep.SEARCH_RESULT, selectedIndex, null);
        }
    }

    public void showStores(List<Store> stores, boolean center) {
        this.stores = stores == null ? null : new ArrayList<>(stores);
        emit(StoreRetrievalStep.STORES_RETRIEVAL_SUCCESS,
                new StoresResult(stores, SEARCH_RADIUS_KM, center), null);
    }

    /** Shows filtered stores without moving the map. */
    public void applyStores(List<Store> stores) {
        showStores(stores, false);
    }
}
