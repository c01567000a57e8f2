/*
 * Drives store loading for the store finder: locate asks the location source for a position, load
 * fetches the stores around it on an IO thread or takes a search result waiting in
 * StoreRepository, and deliver narrows them to the region codes and then to the active filters
 * before reporting them on the main thread. The region-narrowed list is kept as the base for later
 * filtering and restoring, while the screen sees it only after applyFilters. Results also go out
 * on the event bus. A single subscription field holds the running load, and a new load, an opened
 * filter drawer and onStop each end the previous one.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.location.Location;

import com.melretro.app.location.LocationSource;
import com.melretro.app.state.ContentLoadError;
import com.melretro.app.storefinder.StoreRepository;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterItem;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.storefinder.events.StoreLocationEvent;
import com.melretro.app.storefinder.events.StoreResultsEvent;
import com.melretro.app.storefinder.events.StoresLoadedEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the stores of the store finder: around the user's position or the result of a search,
 * limited to the region codes of a regional product and to the active filters. The screen hears
 * the results through its StoreFinderCallback.
 */
@Singleton
public class StoreLocationController {

    private final StoreRepository repository;
    private final LocationSource locationSource;
    private final EventBus eventBus;
    /**
     * Null until attach; every report to the screen checks it.
     */
    private StoreFinderContract.StoreFinderCallback callback;
    /**
     * The running load, if any; cancel() ends it.
     */
    private Subscription subscription;
    /**
     * Null means no region narrowing.
     */
    private List<String> regionCodes;
    /**
     * Stores after region narrowing but before the active filters; null until the first delivery.
     */
    private List<Store> stores;
    private final List<FilterItem> activeFilters = new ArrayList<>();
    /**
     * Kept so restoreStores can reload around the last position.
     */
    private Location lastLocation;

    @Inject
    public StoreLocationController(StoreRepository repository, LocationSource locationSource, EventBus eventBus) {
        this.repository = repository;
        this.locationSource = locationSource;
        this.eventBus = eventBus;
    }

    /**
     * Drops the stores and filters of any earlier screen, so a newly attached one starts without
     * them.
     */
    public void attach(StoreFinderContract.StoreFinderCallback callback) {
        this.callback = callback;
        stores = null;
        activeFilters.clear();
    }

    /** Only stores with these codes are shown (those offering a regional product); null for all. */
    public void setRegionCodes(List<String> regionCodes) {
        // Copied, so later changes to the caller's list have no effect; an empty list counts as no
        // narrowing.
        this.regionCodes = regionCodes == null || regionCodes.isEmpty() ? null : new ArrayList<>(regionCodes);
    }

    public List<Store> getStores() {
        return stores;
    }

    /** The first load: the screen checks the permission and starts the position lookup. */
    public void loadInitialStores() {
        if (callback != null) {
            callback.onLocationPermissionChecked();
        }
    }

    public void refresh() {
        loadInitialStores();
    }

    public void retry() {
        refresh();
    }

    /**
     * Looks up the position. With center the stores around it are loaded; otherwise only the
     * position is handed on.
     */
    public void locate(final boolean center) {
        locationSource.requestLocation(new LocationSource.Callback() {
            @Override
            public void onLocation(Location location) {
                // Stored in both branches so restoreStores can reload around it later.
                lastLocation = location;
                if (center) {
                    load(location, true);
                } else {
                    eventBus.post(new StoreLocationEvent(location, false));
                }
            }

            @Override
            public void onNoLocation() {
                // A missing position loads nothing; it is only posted on the bus.
                eventBus.post(new com.melretro.app.location.events.LocationEvents.LocationNotFound());
            }
        });
    }

    public void locateUser() {
        locate(true);
    }

    public void restoreCurrentLocation() {
        locate(true);
    }

    /** Loads the stores around the position; the result of a search made meanwhile wins. */
    public void loadStores(Location location) {
        // Storing the position first lets restoreStores reload it if this load is cancelled.
        lastLocation = location;
        load(location, false);
    }

    private void load(final Location location, final boolean jumpToLocation) {
        // Ends any earlier load so its late answer cannot overwrite this one.
        cancel();
        // Taking the pending result clears it, so only this load uses it.
        final List<Store> searchResult = repository.takePendingSearchResult();
        // A waiting search result is emitted at once with no request; otherwise the blocking
        // repository call runs on the IO scheduler.
        Observable<List<Store>> source = searchResult != null ? Observable.just(searchResult)
                : Observable.fromCallable(() -> repository.findStores(location, StoreLoadingTypes.SEARCH_RADIUS_KM))
                .subscribeOn(Schedulers.io());
        // Results arrive on the main thread; a search result always requests the jump, as does a
        // load started with jumpToLocation.
        subscription = source
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> deliver(result, jumpToLocation || searchResult != null),
                        error -> {
                            // Any failure, including a non-2xx answer, is shown as a network
                            // error.
                            if (callback != null) {
                                callback.onContentLoadError(ContentLoadError.NETWORK);
                            }
                        });
    }

    private void deliver(List<Store> loaded, boolean jump) {
        // Region narrowing comes first, and this list becomes the base for later filtering.
        stores = filterRegions(loaded);
        // The bus gets the region-narrowed list, before the active filters are applied.
        eventBus.post(new StoresLoadedEvent(stores, jump));
        if (callback != null) {
            // The filter is enabled when some store survived region narrowing, even if the active
            // filters then remove them all.
            callback.setFilterEnabled(!stores.isEmpty());
            callback.onStoresReceived(applyFilters(stores), jump);
        }
    }

    private List<Store> filterRegions(List<Store> loaded) {
        if (regionCodes == null) {
            return loaded;
        }
        List<Store> result = new ArrayList<>();
        for (Store store : loaded) {
            // A store is kept when its store id is among the codes, e.g. codes A and B keep stores
            // A and B and drop store C.
            if (regionCodes.contains(store.getStoreId())) {
                result.add(store);
            }
        }
        return result;
    }

    /** The stores offering every active filter. */
    public List<Store> applyFilters(List<Store> all) {
        List<Store> result = new ArrayList<>();
        for (Store store : all) {
            // A store passes when it offers every active filter, e.g. with PARKING active a store
            // with PARKING and BAKERY passes and one with only BAKERY fails; with no active
            // filters every store passes.
            if (store.getFilters().containsAll(activeFilters)) {
                result.add(store);
            }
        }
        return result;
    }

    /** Sets the active filters and shows the stores offering all of them. */
    public void setFilters(Collection<FilterItem> filters) {
        // Filters are replaced, not merged, and kept even when nothing is loaded yet, so the next
        // delivery applies them.
        activeFilters.clear();
        activeFilters.addAll(filters);
        if (stores == null || callback == null) {
            return;
        }
        List<Store> filtered = applyFilters(stores);
        eventBus.post(new StoreResultsEvent(filtered));
        // The message appears only when filtering emptied a non-empty list, not when there were no
        // stores to begin with.
        if (filtered.isEmpty() && !stores.isEmpty()) {
            callback.showNoFilterMessage();
        }
        callback.onStoresFiltered(filtered);
    }

    public List<FilterItem> getActiveFilters() {
        // The live list is returned; setFilters clears it first, so callers handing it back must
        // copy it.
        return activeFilters;
    }

    /** Restores the stores on screen before a recreation, or loads them anew. */
    public void restoreStores() {
        // Three fallbacks in order: show the kept stores without a jump, reload around the last
        // position, or start over with the permission check.
        if (stores != null && callback != null) {
            callback.onStoresReceived(applyFilters(stores), false);
        } else if (lastLocation != null) {
            load(lastLocation, false);
        } else {
            loadInitialStores();
        }
    }

    public void startSearch(boolean center) {
        if (callback != null) {
            callback.onSearchBarVisibilityChanged(true);
        }
    }

    public void closeSearch() {
        if (callback != null) {
            // The search closes with the kept stores after filtering, or with null when none were
            // loaded.
            callback.onSearchCancelled(stores == null ? null : applyFilters(stores));
        }
    }

    public void onPlayServicesUnavailable() {
        if (callback != null) {
            callback.onContentLoadError(ContentLoadError.GENERAL);
        }
    }

    public void onStoresError() {
        if (callback != null) {
            callback.onContentLoadError(ContentLoadError.NO_CONTENT);
        }
    }

    /** An open filter drawer ends a load in progress. */
    public void onFilterDrawerToggled() {
        cancel();
    }

    public void onStop() {
        cancel();
    }

    private void cancel() {
        // Unsubscribing also drops a result not yet delivered, so the screen hears nothing from
        // the ended load.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
