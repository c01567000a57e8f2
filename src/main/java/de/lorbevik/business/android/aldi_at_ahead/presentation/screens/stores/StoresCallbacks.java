/*
 * Declares the callbacks for showing a store's details, count, name, address and open status, and
 * for reporting a selection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores;

public interface StoresCallbacks {

    void showStoreDetails(int position, String storeId, String discardedTime);

    void showStoreCount(String storeId, int total);

    void showStoreName(String name);

    void showStoreAddress(String address);

    void showStoreStatus(String indicator, boolean isOpenNext);

    void onStoreSelected();
}
