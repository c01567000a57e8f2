/*
 * Carries the outcome of the nearest store lookup, as a NearestStoreState, to whoever receives
 * this event; the state is fixed at construction.
 */
package com.melretro.app.home.neareststore;

import com.melretro.app.home.neareststore.clean.presentation.model.NearestStoreState;

/**
 * The nearest store was found (or not).
 */
public class NearestStoreEvent {

    private final NearestStoreState state;

    public NearestStoreEvent(NearestStoreState state) {
        this.state = state;
    }

    public NearestStoreState getState() {
        return state;
    }
}
