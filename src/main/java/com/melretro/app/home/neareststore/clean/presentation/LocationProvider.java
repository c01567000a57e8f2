/*
 * Finds the device's position through LocationSource and posts it on the event bus. Once
 * onLocationUpdated gets a position, it loads the stores around it on an IO thread and hands the
 * first one to the listener on the main thread. requestLocation, deliver and stop share a request
 * counter and a stopped flag, which drop answers that are stale or that arrive after stop.
 */
package com.melretro.app.home.neareststore.clean.presentation;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.melretro.app.location.LocationSource;
import com.melretro.app.location.events.LocationEvents;
import com.melretro.app.storefinder.StoreRepository;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Finds the store nearest to the device for the home screen. The position is posted as
 * LocationEvents.Updated (or Failed); the store found for it goes to the listener.
 */
public class LocationProvider {

    /**
     * Search radius in kilometres passed to findStores.
     */
    static final int NEAREST_RADIUS_KM = 50;

    private final LocationSource locationSource;
    private final StoreRepository storeRepository;
    private final EventBus eventBus;
    private NearestStoreContract.Listener listener;
    private Subscription subscription;
    private boolean stopped;
    /**
     * Counts lookups; each callback keeps its own number and posts only while that number still
     * matches, so after two calls only the second lookup's answer is posted.
     */
    private int request;

    @Inject
    public LocationProvider(LocationSource locationSource, StoreRepository storeRepository, EventBus eventBus) {
        this.locationSource = locationSource;
        this.storeRepository = storeRepository;
        this.eventBus = eventBus;
    }

    public void setListener(NearestStoreContract.Listener listener) {
        this.listener = listener;
    }

    public void requestLocation(Activity activity) {
        // Cleared before the lookup starts because LocationSource may answer synchronously inside
        // requestLocation with a last known position.
        stopped = false;
        final int id = ++request;
        locationSource.requestLocation(new LocationSource.Callback() {
            @Override
            public void onLocation(Location location) {
                if (!stopped && id == request) {
                    eventBus.post(new LocationEvents.Updated(location));
                }
            }

            @Override
            public void onNoLocation() {
                if (!stopped && id == request) {
                    eventBus.post(new LocationEvents.Failed());
                }
            }
        });
    }

    /** Nothing of the screen's results concerns the position lookup. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Loads the stores around the position; the first (nearest) goes to the listener. */
    public void onLocationUpdated(Location location) {
        // Cancels the previous store search so a slower, older result cannot overwrite the newer
        // one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = Observable.fromCallable(() -> storeRepository.findStores(location, NEAREST_RADIUS_KM))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliver, error -> deliver(null));
    }

    private void deliver(List<Store> stores) {
        if (listener == null || stopped) {
            return;
        }
        // A null list and an empty list both report no store; otherwise the list's own order
        // decides which store is reported.
        listener.onStoreChanged(stores == null || stores.isEmpty() ? null : stores.get(0));
        listener.hideLoading();
    }

    public void stop() {
        stopped = true;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
