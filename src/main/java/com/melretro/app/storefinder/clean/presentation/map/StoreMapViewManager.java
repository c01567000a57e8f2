/*
 * Runs a Google Maps MapView for the store finder. It passes Activity lifecycle calls to the
 * MapView and gets the GoogleMap later through onMapReady. As presenter callbacks and EventBus
 * events arrive, it draws store markers, moves the camera and sets the map's bottom padding. Most
 * drawing methods return early while googleMap is null. A StoreSelectedEvent that arrives before
 * the map is ready sets pendingDetail, so the next onStoresLoaded shows that store alone. The host
 * Activity must implement MapListener and contain a view with id map.
 */
package com.melretro.app.storefinder.clean.presentation.map;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.maps.ui.marker.factory.MarkerFactory;
import com.melretro.app.market.MarketManager;
import com.melretro.app.storefinder.events.StoreFocusEvent;
import com.melretro.app.storefinder.events.StoreSelectedEvent;
import com.melretro.app.storefinder.events.StoresLoadedEvent;
import com.melretro.app.storefinder.clean.presentation.DimensionUtils;
import com.melretro.app.storefinder.clean.presentation.StoreLoadingTypes;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.tracking.TrackingEventBuilder;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.utils.ActivityHelper;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.SettingsLauncher;
import com.melretro.app.utils.ViewUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import de.greenrobot.event.EventBus;
import de.lorbevik.business.android.aldi_de.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StoreMapViewManager implements StoreMapContract.View, OnMapReadyCallback {

  @Inject StoreMapPresenter storeMapPresenter;
  @Inject EventBus eventBus;
  @Inject MapDataProvider mapDataProvider;
  @BindView(R.id.map) MapView mapView;
  @Inject ScreenMetrics paddingProvider;
  @Inject MarkerFactory markerFactory;
  @Inject MarketManager marketManager;

  @Inject Tracker tracker;

  private final Activity activity;
  private final MapListener mapListener;
  private final StoreLoadingTypes locationState;
  /**
   * Set when a store is selected before the map exists; onStoresLoaded consumes it and always
   * resets it to false.
   */
  private boolean pendingDetail = false;
  private Store selectedStore;
  /**
   * Set by applyLowPadding, cleared by onSearchResultsLoaded, and otherwise only read or written
   * from outside through the getter and setter.
   */
  private boolean paddingLowered;
  private GoogleMap googleMap;

  /**
   * Maps Marker.getId() to its store so the marker click listener can find the store; only
   * refreshMarkers fills it, so markers added elsewhere have no entry.
   */
  private final Map<String, Store> markerStores = new HashMap<>();

  public StoreMapViewManager(Activity activity, StoreLoadingTypes locationState) {
    // Injection must come first because storeMapPresenter is an injected field used two lines
    // later; binding needs the activity's layout already inflated to find R.id.map.
    AppInjector.getComponent().inject(this);
    ButterKnife.bind(this, activity);
    storeMapPresenter.attachView(this);
    this.activity = activity;
    // Throws ClassCastException if the activity does not implement MapListener.
    this.mapListener = (MapListener) activity;
    this.locationState = locationState;
  }

  private TrackingEventBuilder createTrackingEvent(String action, String name) {
    return new TrackingEventBuilder()
        .setCategory(activity.getString(R.string.tracking_category_storelocator))
        .setAction(action)
        .setLabel(name);
  }

  /**
   * Only the bottom padding changes; left, top and right are always 0. LOWEST keeps the default
   * value, DETAIL replaces it, and HIGH and LOW are derived from it; any other value is treated
   * like LOW.
   */
  private void applyMapPadding(MapPadding mapPadding) {
    if (googleMap == null) {
      return;
    }

    int defaultMapPadding = ViewUtils.getDefaultMapPadding(activity, paddingProvider);

    switch (mapPadding) {
      case DETAIL_MAP_PADDING:
        defaultMapPadding = (int) paddingProvider.getDetailMapPadding();
        break;
      case HIGH_MAP_PADDING:
        defaultMapPadding = DimensionUtils.getHighMapPadding(activity, defaultMapPadding);
        break;
      case LOWEST_MAP_PADDING:
        break;
      case LOW_MAP_PADDING:
      default:
        defaultMapPadding = DimensionUtils.getLowMapPadding(activity, defaultMapPadding);
    }

    googleMap.setPadding(0, 0, 0, defaultMapPadding);
  }

  /**
   * Jumps without animation to a fixed zoom of 12, unlike focusStore, which animates and keeps a
   * closer zoom.
   */
  private void moveCameraToStore(GoogleMap map, Store store) {
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(store.getLatLng(), 12));
  }

  private void trackMarkerShown(String storeName) {
    TrackingEventBuilder event =
        createTrackingEvent(activity.getString(R.string.tracking_action_show_marker), storeName);
    tracker.track(event);
  }

  private Marker createMarker(Store store) {
    return googleMap.addMarker(markerFactory.createMarkerOptions(store));
  }

  /**
   * Does nothing while the activity is finishing; the location dot follows the device location
   * setting.
   */
  private void enableMyLocation(GoogleMap map) {
    if (map == null) {
      return;
    }
    if (!ActivityHelper.isFinishing(activity)) {
      try {
        map.setMyLocationEnabled(SettingsLauncher.isLocationEnabled(activity));
      } catch (SecurityException exception) {
        com.c.a.a.a_2.a(this, "Tried to use location without permission", exception);
      }
    }
  }

  /**
   * Redraws all markers. An empty list gets the lowest padding and leaves the camera alone.
   * Otherwise it uses high padding and jumps to a store: focusedIndex -1 picks stores.get(0), and
   * 2 picks stores.get(2), falling back to the first store if that element is null. An index
   * outside the list throws IndexOutOfBoundsException.
   */
  private void showStoresAndFocus(List<Store> stores, int focusedIndex) {
    if (googleMap == null) {
      return;
    }
    refreshMarkers(stores);

    if (isEmptyList(stores)) {
      applyMapPadding(MapPadding.LOWEST_MAP_PADDING);
    } else {
      applyMapPadding(MapPadding.HIGH_MAP_PADDING);
      Store storeToFocus = stores.get(0);
      if (focusedIndex != -1) {
        final Store store = stores.get(focusedIndex);
        if (store != null) {
          storeToFocus = store;
        }
      }
      moveCameraToStore(googleMap, storeToFocus);
    }
  }

  private void registerMapListeners(final GoogleMap map) {
    map.setOnMarkerClickListener(
        marker -> {
          final Store store = markerStores.get(marker.getId());
          if (store != null) {
            trackMarkerShown(store.getName());
            storeMapPresenter.onMarkerClicked(store);
            return true;
          }
          return false;
        });

    map.setOnMapClickListener(
        latLng -> {
          // locationState can turn off map taps; otherwise they go to the host activity.
          if (locationState.isMapClickDisabled()) {
            return;
          }
          mapListener.onMapClicked();
        });
  }

  private void configureUiSettings(GoogleMap map) {
    map.getUiSettings().setMapToolbarEnabled(false);
    map.getUiSettings().setMyLocationButtonEnabled(false);
  }

  /**
   * Both clears run before adding, so the map and markerStores hold the same markers; a null list
   * leaves the map empty.
   */
  private void refreshMarkers(List<Store> stores) {
    googleMap.clear();
    markerStores.clear();
    if (stores != null) {
      for (Store store : stores) {
        final Marker marker = createMarker(store);
        markerStores.put(marker.getId(), store);
      }
    }
  }

  private boolean isEmptyList(List<Store> stores) {
    return stores == null || stores.isEmpty();
  }

  private enum MapPadding {
    DETAIL_MAP_PADDING,
    HIGH_MAP_PADDING,
    LOW_MAP_PADDING,
    LOWEST_MAP_PADDING
  }

  /**
   * Centre of the current market's configured area, or LatLng(0, 0) when the market has none.
   */
  private LatLng getFallbackLocation() {
    final MapDataProvider.Location location = mapDataProvider.getLocation(marketManager.getCurrentMarket());
    if (location == null) {
      return new LatLng(0, 0);
    }

    return location.getCenter();
  }

  /**
   * Zoom 3 when the market has no configured area; otherwise locationState chooses the primary or
   * secondary zoom.
   */
  private float getZoomLevel() {
    final MapDataProvider.Location location = mapDataProvider.getLocation(marketManager.getCurrentMarket());
    if (location == null) {
      return 3;
    }
    if (locationState.usePrimaryZoom()) {
      return location.getPrimaryZoom();
    } else {
      return location.getSecondaryZoom();
    }
  }

  /**
   * Replaces every marker with the selected store's marker alone, under detail padding, then
   * animates to it; both callers first ensure selectedStore and googleMap are non-null.
   */
  private void showSelectedStore() {
    applyMapPadding(MapPadding.DETAIL_MAP_PADDING);
    googleMap.clear();
    createMarker(selectedStore);
    focusStore(selectedStore);
  }

  private void showMap() {
    if (mapView.getVisibility() != View.VISIBLE) {
      mapView.setVisibility(View.VISIBLE);
    }
  }

  private void centerCamera() {
    if (googleMap == null) {
      return;
    }
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getFallbackLocation(), getZoomLevel()));
  }

  public void hideMap() {
    mapView.setVisibility(View.GONE);
  }

  /**
   * The MapView keeps its state in a nested bundle under "MapViewBundleKey", the same key
   * onSaveState writes.
   */
  public void onCreate(Bundle savedInstanceState) {
    Bundle mapViewSavedInstanceState = null;
    if (savedInstanceState != null) {
      mapViewSavedInstanceState = savedInstanceState.getBundle("MapViewBundleKey");
    }
    mapView.onCreate(mapViewSavedInstanceState);
  }

  /**
   * Zoom never goes below 12: a current zoom of 8 animates to 12, and 15 stays 15. A missing
   * camera position counts as 12. The animation lasts 200 ms and has no callback.
   */
  public void focusStore(Store store) {
    if (store == null) {
      return;
    }

    if (googleMap != null) {
      final CameraPosition currentPosition = googleMap.getCameraPosition();
      float currentZoom =
          (currentPosition == null || currentPosition.zoom <= 12f) ? 12f : currentPosition.zoom;
      googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(store.getLatLng(), currentZoom), 200, null);
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    if (activity == null) {
      return;
    }
    // If the activity is finishing, the map is never stored, so every drawing method stays a
    // no-op.
    if (ActivityHelper.isFinishing(activity)) {
      return;
    }
    this.googleMap = googleMap;
    // The map is stored before the presenter is told, so presenter callbacks can draw right away.
    storeMapPresenter.onMapReady();
  }

  @Override
  public void onStoresUpdated(List<Store> stores) {
    // Only an empty result has an effect here: the camera moves to the market's area.
    if (isEmptyList(stores)) {
      centerCamera();
    }
  }

  public void displayStores(List<Store> stores, int focusedIndex) {
    // A null list is ignored entirely, while an empty list still clears the markers through
    // showStoresAndFocus.
    if (stores == null) {
      return;
    }
    showStoresAndFocus(stores, focusedIndex);
    enableMyLocation(googleMap);
  }

  public void loadMap() {
    // The map arrives later through onMapReady on this object.
    mapView.getMapAsync(this);
  }

  @Override
  public void onStoresRefreshed(List<Store> stores) {
    if (isEmptyList(stores)) {
      centerCamera();
    }
  }

  @Override
  public void onStoresLoaded(List<Store> stores) {
    if (googleMap != null) {
      configureUiSettings(googleMap);
      // A store selected before the map was ready takes priority over the list; either way the
      // pending flag is reset.
      if (pendingDetail && selectedStore != null) {
        pendingDetail = false;
        showSelectedStore();
      } else {
        pendingDetail = false;
        showStoresAndFocus(stores, -1);
      }
      // Listeners and UI settings are set again on every load, replacing the previous ones.
      registerMapListeners(googleMap);
    }
    // Runs even when the map is null, but centerCamera returns early in that case.
    if (isEmptyList(stores)) {
      centerCamera();
    }
  }

  @Override
  public void onSearchResultsLoaded(List<Store> stores) {
    // Search results always get high padding, and the camera animates to the first result.
    applyMapPadding(MapPadding.HIGH_MAP_PADDING);
    refreshMarkers(stores);
    if (!isEmptyList(stores)) {
      focusStore(stores.get(0));
    }
    paddingLowered = false;
  }

  public void onResume() {
    mapView.onResume();
  }

  public void onPause() {
    mapView.onPause();
  }

  public void onDestroy() {
    mapView.onDestroy();
  }

  public void onLowMemory() {
    mapView.onLowMemory();
  }

  public void onStart() {
    mapView.onStart();
    // Events are received only between onStart and onStop.
    eventBus.register(this);
  }

  public void onStop() {
    mapView.onStop();
    eventBus.unregister(this);
  }

  /** The store details cover the lower part of the map; the map makes room for them. */
  public void setDetailsMode(boolean detailsMode) {
    applyMapPadding(detailsMode ? MapPadding.DETAIL_MAP_PADDING : MapPadding.HIGH_MAP_PADDING);
  }

  public void applyHighPadding() {
    applyMapPadding(MapPadding.HIGH_MAP_PADDING);
  }

  /**
   * Records the lowered state so callers can ask getPaddingLowered later.
   */
  public void applyLowPadding() {
    applyMapPadding(MapPadding.LOW_MAP_PADDING);
    paddingLowered = true;
  }

  public void clearMarkers() {
    if (googleMap == null) {
      return;
    }

    googleMap.clear();
    markerStores.clear();
  }

  /**
   * Ignored until the map is ready.
   */
  public void reloadStores() {
    if (googleMap == null) {
      return;
    }

    storeMapPresenter.reloadStores();
  }

  public void setPaddingLowered(boolean paddingLowered) {
    this.paddingLowered = paddingLowered;
  }

  public boolean getPaddingLowered() {
    return paddingLowered;
  }

  public void onSaveState(Bundle outState) {
    // Reuses an existing nested bundle, or creates and stores one, so the MapView writes where
    // onCreate reads.
    Bundle mapViewSaveState = outState.getBundle("MapViewBundleKey");
    if (mapViewSaveState == null) {
      mapViewSaveState = new Bundle();
      outState.putBundle("MapViewBundleKey", mapViewSaveState);
    }
    mapView.onSaveInstanceState(mapViewSaveState);
  }

  public void showMapAndStores() {
    showMap();
    applyMapPadding(MapPadding.HIGH_MAP_PADDING);
    storeMapPresenter.loadStores();
  }

  /**
   * Unlike showMapAndStores, this asks the presenter for all stores and uses the lowest padding.
   */
  public void showMapAtLowestPadding() {
    showMap();
    applyMapPadding(MapPadding.LOWEST_MAP_PADDING);
    storeMapPresenter.loadAllStores();
  }

  public void showMapAtHighPadding() {
    applyMapPadding(MapPadding.HIGH_MAP_PADDING);
    showMap();
  }

  @Override
  public void onStoreFocused(final List<Store> stores, final Store store, final int focusedIndex) {
    // Passes the focus on to other EventBus subscribers; this class has no handler for
    // StoreFocusEvent.
    eventBus.post(new StoreFocusEvent(stores, store, focusedIndex));
  }

  @SuppressWarnings("unused")
  public void onEvent(StoreSelectedEvent event) {
    selectedStore = event.getStore();
    if (selectedStore == null) {
      return;
    }
    if (googleMap == null) {
      pendingDetail = true;
      return;
    }
    showSelectedStore();
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(StoresLoadedEvent event) {
    final List<Store> stores = event.getStores();
    if (googleMap == null) {
      return;
    }

    refreshMarkers(stores);

    if (event.shouldMoveCamera() && stores != null && !stores.isEmpty()) {
      moveCameraToStore(googleMap, stores.get(0));
    }
  }

  /**
   * Implemented by the host activity, which the constructor casts to this type.
   */
  public interface MapListener {
    void onMapClicked();
  }
}
