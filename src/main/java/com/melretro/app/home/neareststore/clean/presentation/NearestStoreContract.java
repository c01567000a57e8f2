package com.melretro.app.home.neareststore.clean.presentation;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;

public interface NearestStoreContract {

    interface Listener {
        /** The nearest store, or null when none was found. */
        void onStoreChanged(Store store);

        void hideLoading();
    }
}
