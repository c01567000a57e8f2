package com.melretro.app.home.neareststore.clean.presentation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import com.melretro.app.AppInjector;
import com.melretro.app.location.events.LocationEvents;
import com.melretro.app.home.HomeAdapter;
import com.melretro.app.home.items.HomeItemManager;
import com.melretro.app.home.items.SliderItemUtils;
import com.melretro.app.home.neareststore.NearestStoreEvent;
import com.melretro.app.home.neareststore.clean.presentation.model.NearestStoreState;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.navigation.HomeTeaser;
import com.melretro.app.stores.map.markers.util.StoreHelper;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEventBuilder;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.SettingsLauncher;
import com.applog.core.util.TrackingLogger;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import de.lorbevik.business.android.aldi_de.R;

import java.util.Calendar;

import javax.inject.Inject;

/** Manages the nearest store teaser view inside home. */
public class NearestStoreViewManager implements HomeItemManager, NearestStoreContract.Listener {

    /**
     * Both location callbacks and the bus handlers below end in postStoreResult, so this must be
     * injected before any location result arrives.
     */
    @Inject EventBus eventBus; /** EventBus used to communicate with other components. */
    @Inject LocationProvider locationProvider; /** Location provider used to provide current location */
    @Inject StoreHelper helper; /** helper for the mapMarkers */
    @Inject Tracker tracker; /** tracker used Tracks events */

    private final Activity activity; /** Context*/
    private final MapState mapState = new MapState(); /** Map state*/
    private NearestStoreState viewState; /** View state that is needed to display the view */
    private NearestStoreViewHolder currentHolder; /** The current ViewHolder */
    private boolean pendingHideLoading = false; /** Bool used to hide the loading spinner*/

    /**
     * Constructor
     *
     * @param activity current activity
     * @param viewState initial view state
     */
    public NearestStoreViewManager(final Activity activity, final NearestStoreState viewState) {
        // Inject needed objects
        AppInjector.getComponent().inject(this);
        // The listener is attached before activity and viewState are assigned, so callbacks rely
        // only on injected fields.
        locationProvider.setListener(this);
        // set activity context and viewState
        this.activity = activity;
        this.viewState = viewState;
    }

    /**
     * @param nearestStoreViewHolder needed to get mapView
     * @param store store needed to center map
     */
    private void loadMap(NearestStoreViewHolder nearestStoreViewHolder, Store store) {
        // Sampled once on entry, so the branch below reflects whether a map existed before this
        // call, not after the creation step.
        boolean mapLoaded = hasMap();
        // if map not loaded
        if (!mapLoaded) {
            // create mapView without a saved state
            nearestStoreViewHolder.mapView.onCreate((Bundle) null);
            // This flag gates every later mapView call in releaseMap and onViewDetached; set it
            // only after the creation call has run on this holder's MapView.
            mapState.setCreated(true);
        }

        nearestStoreViewHolder.mapView.onStart();
        nearestStoreViewHolder.mapView.onResume();

        // A reused map gets its click listeners installed again for the current store.
        if (mapLoaded) {
            onMapLoaded(mapState.getMap(), store, nearestStoreViewHolder);
        } else {
            // get map
            // set map marker and center map at store coordinates
            nearestStoreViewHolder.mapView.getMapAsync(
                    googleMap -> {
                        // Stored before onMapLoaded so later binds take the hasMap() path instead
                        // of requesting the map again.
                        mapState.setMap(googleMap);
                        onMapLoaded(googleMap, store, nearestStoreViewHolder);
                    });
        }
    }

    /**
     * @param nearestStoreViewHolder viewHolder from recycleView
     * @param teaser the home teaser with all the navigation parameters
     */
    private void bindStoreInfo(final NearestStoreViewHolder nearestStoreViewHolder, final HomeTeaser teaser) {
        // With no state or no store, the text views keep whatever a previous bind left in them.
        if (viewState == null || viewState.getStore() == null) {
            return;
        }

        Store store = viewState.getStore();

        nearestStoreViewHolder.title.setText(store.getName());
        nearestStoreViewHolder.title.setTextColor(teaser.getTextColor());

        nearestStoreViewHolder.openingHours.setText(formatOpeningHours(store));
        nearestStoreViewHolder.openingHours.setTextColor(teaser.getTextColor());

        nearestStoreViewHolder.city.setText(store.getCity());
        nearestStoreViewHolder.city.setTextColor(teaser.getTextColor());

        nearestStoreViewHolder.zip.setText(store.getZip());
        nearestStoreViewHolder.zip.setTextColor(teaser.getTextColor());

        nearestStoreViewHolder.street.setText(store.getStreet());
        nearestStoreViewHolder.street.setTextColor(teaser.getTextColor());

        nearestStoreViewHolder.rootView.bringToFront();
    }

    /**
     * @param loadState sets the spinner visible or gone depending on loading state
     * @param nearestStoreViewHolder viewHolder from recycleView
    */
    private void updateLoadingView(final NearestStoreState loadState, final NearestStoreViewHolder nearestStoreViewHolder) {
        // pendingHideLoading overrides the load state: a hideLoading() that came while no holder
        // existed is applied here on the next bind.
        if (loadState.getLoadState().equals(NearestStoreState.LoadState.LOADING)) {
            nearestStoreViewHolder.loadingView.setVisibility(View.VISIBLE);
        } else {
            nearestStoreViewHolder.loadingView.setVisibility(View.GONE);
        }

        if (pendingHideLoading) {
            nearestStoreViewHolder.loadingView.setVisibility(View.GONE);
            pendingHideLoading = false;
        }
    }

    /**
     * @param googleMap map needed to disable UI elements and to set click listeners
     * @param store store to open when the map is clicked
     */
    private void setupMapListeners(final GoogleMap googleMap, final Store store) {
        // A SecurityException is logged and swallowed so the click listeners below are still
        // installed.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        try {
            googleMap.setMyLocationEnabled(false);
        } catch (SecurityException e) {
            TrackingLogger.log(this, "Tried to load maps without permissions", e);
        }

        // A marker tap and a map tap both open details for the store passed in here.
        googleMap.setOnMarkerClickListener(marker -> {
            openStoreDetails(store);
            return false;
        });

        googleMap.setOnMapClickListener(latLng -> {
            openStoreDetails(store);
        });
    }

    /**
     * Creates map marker and centers the map at the store
     *
     * @param googleMap map to add markers and center at laLng position
     * @param store store to show on the map
     * @param nearestStoreViewHolder viewHolder from recycleView
     */
    private void onMapLoaded(final GoogleMap googleMap, final Store store, final NearestStoreViewHolder nearestStoreViewHolder) {
        setupMapListeners(googleMap, store);
        showStore(googleMap, store, nearestStoreViewHolder);
    }

    /**
     * @param store store to display opening hours for based on the current day.
     */
    private String formatOpeningHours(final Store store) {
        // Hours are computed from the current time when bound, so the text changes only when the
        // item is rebound.
        Calendar calendar = Calendar.getInstance();
        return store.getOpeningHours(activity, calendar);
    }

    /**
     * @param nearestStoreViewHolder viewHolder from recycleView
     * @param teaser to get design color scheme for the right look
     */
    private void bindPlaceholder(NearestStoreViewHolder nearestStoreViewHolder, HomeTeaser teaser) {
        nearestStoreViewHolder.title.setText(activity.getString(R.string.STORELOCATOR_NEAREST_STORE));
        nearestStoreViewHolder.title.setTextColor(teaser.getTextColor());
        nearestStoreViewHolder.name.setText(activity.getString(R.string.HOME_NAV_STORELOCATOR));
        nearestStoreViewHolder.name.setTextColor(teaser.getTextColor());
        nearestStoreViewHolder.name.setVisibility(View.VISIBLE);
    }

    /**
     * Creates map marker.
     *
     * @param googleMap map to add markers to
     * @param store store is parameter for the markers helper
     */
    private void addStoreMarker(final GoogleMap googleMap, final Store store) {
        // Null map or store is logged and skipped; showStore still makes the content visible
        // afterwards.
        if (googleMap == null) {
            TrackingLogger.log(this, "googleMap is null");
            return;
        }

        if (store == null) {
            TrackingLogger.log(this, "store is null");
            return;
        }

        googleMap.clear();
        googleMap.addMarker(helper.createMarker(store));
        // Zoom level 14 centered on the store position.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(store.getPosition(), 14));
    }

    /**
     * @param googleMap map to add markers to
     * @param store store is parameter for the markers helper
     * @param nearestStoreViewHolder viewHolder from recycleView
     */
    private void showStore(final GoogleMap googleMap, final Store store, final NearestStoreViewHolder nearestStoreViewHolder) {
        addStoreMarker(googleMap, store);

        nearestStoreViewHolder.setContentVisible(true);
        nearestStoreViewHolder.rootView.setOnClickListener(view -> openStoreDetails(store));
    }

    /**
     * @param nearestStore store to get intent for
     */
    private void openStoreDetails(final Store nearestStore) {
        // navigate to nearest store details and send tracking
        Intent intent = IntentFactory.createStoreDetailsIntent(activity, nearestStore);
        // Tracking happens only after startActivity returns; if it throws, no event is sent.
        activity.startActivity(intent);
        final TrackingEventBuilder event = new TrackingEventBuilder()
                .setCategory(activity.getString(R.string.tracking_category_home))
                .setAction(activity.getString(R.string.tracking_action_nearest_store));
        tracker.track(event);
    }

    /**
     * Updates the current state after a store update.
     *
     * @param store the nearest store, or null if none was found
     */
    private void postStoreResult(final Store store) {
        // SUCCESS only with a non-null store; null means ERROR. viewState itself is not changed
        // here, only through setViewState.
        NearestStoreState.LoadState loadState = NearestStoreState.LoadState.SUCCESS;
        if (store == null) {
            loadState = NearestStoreState.LoadState.ERROR;
        }

        eventBus.post(new NearestStoreEvent(new NearestStoreState(store, loadState)));
    }

    @Override
    public HomeItemManager.HomeItemViewHolder createViewHolder(final ViewGroup parent) {
        // A new holder brings a new MapView, so map and created flag from the old one no longer
        // apply.
        mapState.clear();
        return new NearestStoreViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.home_nearest_store_item, parent, false));
    }

    @Override
    public void recycle() {
        releaseMap();
    }

    /**
     * Releases the map and the bindings of the current holder.
     */
    private void releaseMap() {
        if (mapState.getMap() != null) {
            mapState.setMap(null);
        }

        if (currentHolder != null) {
            // Only a MapView that went through the creation call in loadMap is touched here.
            if (currentHolder.mapView != null && mapState.isCreated()) {
                currentHolder.mapView.onDestroy();
            }

            // releaseBindings nulls every bound view, so the holder must not be bound again;
            // clearing currentHolder makes hideLoading fall back to the pending flag.
            currentHolder.releaseBindings();
            currentHolder = null;
        }
    }

    private boolean hasMap() {
        return mapState.getMap() != null;
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        locationProvider.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewDetached(final HomeItemManager.HomeItemViewHolder holder) {
        // Holders of other item types are ignored.
        if (!(holder instanceof NearestStoreViewHolder)) {
            return;
        }

        final NearestStoreViewHolder nearestStoreViewHolder = (NearestStoreViewHolder) holder;
        // Same gate as in releaseMap: skip MapViews never created by loadMap. The created flag is
        // the current holder's; a replaced holder's MapView may never have been created.
        if (nearestStoreViewHolder.mapView != null && nearestStoreViewHolder == currentHolder && mapState.isCreated()) {
            nearestStoreViewHolder.mapView.onPause();
            nearestStoreViewHolder.mapView.onStop();
        }
    }

    @Override
    public void bind(final HomeItemManager.HomeItemViewHolder holder,
                                    final HomeTeaser teaser,
                                    final HomeAdapter.HomeItemClickListener clickListener) {

        // Any non-null holder is cast below; one that is not a NearestStoreViewHolder throws
        // ClassCastException.
        if (holder == null || teaser == null) {
            return;
        }

        final NearestStoreViewHolder nearestStoreViewHolder = (NearestStoreViewHolder) holder;

        // A different MapView means the stored map and created flag belong to the previous holder.
        if (currentHolder == null || currentHolder.mapView != nearestStoreViewHolder.mapView) {
            mapState.clear();
        }

        currentHolder = nearestStoreViewHolder;

        com.melretro.app.home.items.SliderItemUtils.applyBackground(
                nearestStoreViewHolder.background,
                teaser);

        // viewState must not be null here, unlike in bindStoreInfo, which checks for it.
        if (viewState.getLoadState().equals(NearestStoreState.LoadState.LOADING)) {
            bindPlaceholder(currentHolder, teaser);
            currentHolder.setContentVisible(false);
            // Only while loading does a tap go to the adapter's click listener; other paths leave
            // whatever listener the holder already had.
            currentHolder.rootView.setOnClickListener(v -> clickListener.onItemClick(teaser));
        } else if (SettingsLauncher.hasLocationPermission(activity)
                && !viewState.getLoadState().equals(NearestStoreState.LoadState.ERROR)) {

            currentHolder.loadingView.setVisibility(View.VISIBLE);

            bindStoreInfo(currentHolder, teaser);
            loadMap(currentHolder, viewState.getStore());
        } else {
            bindPlaceholder(currentHolder, teaser);
            currentHolder.setContentVisible(false);
        }

        // Runs last, so its visibility decision wins over the branches above.
        updateLoadingView(viewState, currentHolder);
    }

    public void setViewState(final NearestStoreState viewState) {
        this.viewState = viewState;
    }

    @Override
    public void onStoreChanged(final Store store) {
        postStoreResult(store);
    }

    @Override
    public void onViewDestroyed() {
        releaseMap();
    }

    @Override
    public void onStart() { }

    @Override
    public void onStop() { }

    @Override
    public void onAttach() {
        // Paired with eventBus.unregister(this) in onDetach.
        eventBus.register(this);
        // Without permission nothing is requested here; requestLocation() below asks regardless.
        if (SettingsLauncher.hasLocationPermission(activity)) {
            locationProvider.requestLocation(activity);
        }
    }

    @Override
    public void onDetach() {
        locationProvider.stop();
        eventBus.unregister(this);
    }

    @Override
    public void hideLoading() {
        // With no holder bound, the request is deferred to the next bind through
        // pendingHideLoading.
        if (currentHolder != null) {
            currentHolder.loadingView.setVisibility(View.GONE);
        } else {
            pendingHideLoading = true;
        }
    }

    public void requestLocation() {
        locationProvider.requestLocation(activity);
    }

    public void onEvent(LocationEvents.Updated event) {
        TrackingLogger.log(NearestStoreViewManager.class.getSimpleName(), "NearestStore - event received");
        locationProvider.onLocationUpdated(event.getLocation());
    }

    public void onEventMainThread(LocationEvents.Failed event) {
        // A location failure produces the same ERROR state as finding no store.
        postStoreResult(null);
    }

    static class NearestStoreViewHolder extends HomeItemManager.HomeItemViewHolder {

        @BindView(com.facebook.core.R.id.title)
        TextView title;

        @BindView(R.id.opening_hours)
        TextView openingHours;

        @BindView(R.id.city)
        TextView city;

        @BindView(R.id.zip)
        TextView zip;

        @BindView(R.id.street)
        TextView street;

        @BindView(R.id.map)
        MapView mapView;

        @BindView(R.id.background)
        View background;

        @BindView(R.id.loading)
        View loadingView;

        @BindView(R.id.name)
        TextView name;

        private final Unbinder unbinder;
        View rootView;

        NearestStoreViewHolder(View itemView) {
            super(itemView);

            // Binding must run before loadingView is touched below.
            unbinder = ButterKnife.bind(this, itemView);
            rootView = itemView;
            // Every new holder starts with a hidden spinner on a transparent background.
            loadingView.setBackgroundColor(Color.TRANSPARENT);
            loadingView.setVisibility(View.GONE);
        }

        private void setContentVisible(final boolean visible) {
            if (visible) {
                mapView.setVisibility(View.VISIBLE);
                street.setVisibility(View.VISIBLE);
                zip.setVisibility(View.VISIBLE);
                city.setVisibility(View.VISIBLE);
            } else {
                mapView.setVisibility(View.GONE);
                street.setVisibility(View.GONE);
                zip.setVisibility(View.GONE);
                city.setVisibility(View.GONE);
            }

            // name is hidden only when the content is shown; the placeholder keeps it visible.
            if (visible) {
                name.setVisibility(View.GONE);
            }
        }

        void releaseBindings() {
            if (unbinder != null) {
                unbinder.unbind();
            }

            // rootView is null afterwards; click listeners cannot be set on this holder again.
            rootView = null;
        }
    }

    private static class MapState {

        private GoogleMap map;
        private boolean created;

        GoogleMap getMap() {
            return map;
        }

        void setMap(GoogleMap googleMap) {
            map = googleMap;
        }

        void setCreated(boolean b) {
            created = b;
        }

        boolean isCreated() {
            return created;
        }

        /**
         * Resets both fields together so a later loadMap creates and fetches the map from scratch.
         */
        void clear() {
            map = null;
            created = false;
        }
    }
}
