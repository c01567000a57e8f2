/*
 * Declares the operations a store locator presenter can call on its screen: switching the map,
 * list, empty and progress views, enabling search, filter, sort, refresh, location and swipe
 * controls, moving the camera and placing markers, rendering store lists, details and addresses,
 * and showing dialogs, messages, errors and loading state. It holds no state; each implementation
 * decides how a call is drawn.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores;

import androidx.annotation.DimenRes;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel;

import java.util.List;

public interface StoresView extends MainBaseView {

    void setMapVisible(boolean visible);

    void setListVisible(boolean visible);

    void setEmptyVisible(boolean visible);

    void setProgressVisible(boolean visible);

    void setSearchEnabled(boolean enabled);

    void setFilterEnabled(boolean enabled);

    void setSortEnabled(boolean enabled);

    void setRefreshEnabled(boolean enabled);

    void setLocationEnabled(boolean enabled);

    void setSwipeEnabled(boolean enabled);

    void showEmptyState();

    void setHeaderVisible(boolean visible);

    /**
     * Sets position and zoom level together, whereas moveCameraTo changes only the position and
     * setZoom only the level.
     */
    void zoomTo(double latitude, double longitude, float zoom);

    void showGpsDialog();

    void setToolbarTitle(String title);

    void moveCameraTo(double latitude, double longitude);

    void showStoreList(List<StoreItemViewModel> models);

    /**
     * Coordinates are plain latitude and longitude degrees as doubles; title and status are
     * already formatted display strings.
     */
    void showStoreMarker(String id, double latitude, double longitude, String title, String status);

    void showStoreOnMap(String id, String name, double latitude, double longitude, String status, String city);

    void showNoResults();

    void showCount(int count);

    void showStoreItem(StoreDetailViewModel model, String isOpen);

    void showStoreDetail(StoreDetailViewModel storeModel);

    void showStoreHeader(StoreDetailViewModel model);

    void showAddress(String title, String address, boolean showGpsButton, String distance, String status);

    void setVisible(boolean isVisible);

    void setButtonsState(boolean isVisible, boolean isEnabled);

    void showFacetSelection(ItemListFacet facet);

    void setZoom(float zoom);

    void setSpacing(@DimenRes int topId, @DimenRes int bottomId, @DimenRes int itemsMargin);

    void setOpenState(boolean showOpenOnly);

    void refresh();

    void showUserLocation(boolean userLocationAvailable, double latitude, double longitude, String status, String city);

    void hideKeyboard9();

    void setFavoriteState(boolean isActive, String storeId);

    void setLoadingState(boolean isRefreshing, boolean isGeofence);

    void showLoading();

    void hideLoading();

    void showToast(String message);

    void showConfirmation(boolean isAdded, String message, String storeId);

    void showRadiusMarker(double latitude, double longitude, int itemId, String textDrawerTag);

    void showError(String text);

    void navigateBack();

    void showFacetList(ItemListFacet model);

    void showMessage(String text);

    void dismiss();

    void showStoreCount(String value);

    void requestInAppReview();
}
