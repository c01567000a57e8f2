/*
 * Runs the store finder screen. It wires a map, a bottom-sheet list, a details panel, a search
 * bar, a filter drawer, and loading and error views around one StoreLoadingTypes state holder and
 * the injected StoreLocationController. User actions and controller callbacks push requests into
 * storeLocator (startSearch, retrieveLocation, loadStores, applyStores), which reports back
 * through onStoreLoadingEvent. handleLoadingEvent then switches on the event type to drive
 * location checks, permission requests, store loading and result display. Location and
 * store-selection events arrive over the injected EventBus while the activity is started. The
 * first load is deferred: onStart sets flags that onPostResume consumes once.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.state.ContentLoadError;
import com.melretro.app.home.neareststore.clean.presentation.model.NearestStore;
import com.melretro.app.location.AnalyticsHelper;
import com.melretro.app.location.LocationPermissionDialog;
import com.melretro.app.location.TrackingHelper;
import com.melretro.app.location.events.LocationEvents;
import com.melretro.app.playservices.LocationSettingsManager;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.storefinder.clean.presentation.details.StoreDetailsViewManager;
import com.melretro.app.storefinder.clean.presentation.filter.StoreFilterViewManager;
import com.melretro.app.storefinder.clean.presentation.list.StoreListViewManager;
import com.melretro.app.storefinder.clean.presentation.map.StoreMapViewManager;
import com.melretro.app.storefinder.clean.presentation.searchbar.StoreSearchBarViewManager;
import com.melretro.app.storefinder.events.StoreFinderEvent;
import com.melretro.app.storefinder.events.StoreLocationEvent;
import com.melretro.app.storefinder.events.StoreSelectedEvent;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.ActivityHelper;
import com.melretro.app.utils.KeyboardUtils;
import com.melretro.app.utils.SettingsLauncher;
import com.melretro.app.utils.phone.IntentResolver;
import com.melretro.app.utils.phone.PhoneDialogFragment;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements the callback interfaces of the view managers and the controller, so each of them
 * reports into this activity, which forwards the call to the right collaborator.
 */
public class StorefinderOverviewActivity extends BaseActivity implements StoreErrorViewManager.StoreViewCallback, StoreDetailsViewManager.StoreDetailsListener,
        StoreFinderContract.StoreFinderCallback,
        StoreFilterViewManager.StoreFilterView, StoreListViewManager.ListStateListener, StoreMapViewManager.MapListener, StoreLoadingTypes.StoreLoadingListener,
        PhoneDialogFragment.PhoneDialogListener {

    /**
     * Used for location-settings work: checking availability, showing the resolution dialog and
     * consuming its own activity results.
     */
    @SuppressWarnings("WeakerAccess")
    @Inject
    LocationSettingsManager filterSearchManager;

    /**
     * Carries location and store events; the activity registers in onStart and unregisters in
     * onStop, so the onEvent handlers run only while it is started.
     */
    @SuppressWarnings("WeakerAccess")
    @Inject
    EventBus tracker;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.current_location)
    View currentLocation;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.storefinder_content)
    View storefinderContent;

    /**
     * Attached in onCreate right after injection; readIntentExtras and every later store load go
     * through it.
     */
    @Inject
    StoreLocationController locationController;

    @Inject
    TrackingHelper trackingHelper;

    /**
     * All managers are created in setupViews during onCreate; lifecycle methods that call them
     * assume onCreate has completed.
     */
    private StoreErrorViewManager storeErrorManager;
    private StoreMapViewManager storeMapManager;
    private StoreListViewManager storeListManager;
    private StoreDetailsViewManager storeDetailsManager;
    private StoreSearchBarViewManager searchBarManager;
    private StoreFilterViewManager storeFilterManager;
    private StoreLoadingViewManager storeLoadingManager;
    /**
     * True until the end of the first onStart; it selects the initial restore logic over the later
     * reload-if-needed logic.
     */
    private boolean firstStart = true;
    /**
     * While true, onBackPressed ignores presses; it is set before resetToMainView and cleared by
     * the next StoreLocationEvent.
     */
    private boolean backPressedInDetails = false;
    /**
     * Set when back closes the filter drawer, and cleared in onFilterDrawerToggled, so presses
     * made before the drawer reports its close are ignored.
     */
    private boolean backPressedInFilter = false;
    /**
     * trackCurrentView re-sends this title when it is positive.
     */
    private int currentTitleRes = R.string.tracking_view_storelocator_map;
    private AnalyticsHelper analyticsHelper;
    private StoreLoadingTypes storeLocator;
    private Menu menu;
    /**
     * Set by onShowCurrentLocation and cleared on stop, errors, successful loads and search; it
     * chooses the branch taken in handleDetailsResult.
     */
    private boolean showingCurrentLocation = false;
    /**
     * Keeps showPlayServicesDialog from showing a dialog fragment after onStop.
     */
    private boolean isStopped;
    /**
     * Computed in onStart on the first start, consumed and cleared in onPostResume.
     */
    private boolean shouldRestore;
    private boolean shouldRefreshOnStart;
    /**
     * Read from the launching intent; the first non-empty result list consumes it, see
     * showStoreResults.
     */
    private NearestStore nearestStoreExtra;
    /**
     * Lets onStart and onPostResume tell a fresh launch (null) from a recreation.
     */
    private Bundle savedState;
    /**
     * Set at the end of onCreate and cleared when permission is denied or a details result
     * arrives; on the first start it makes shouldRestore true unless stores are locked.
     */
    private boolean locationRequested;

    @Override
    protected int getLayoutId() {
        return R.layout.storefinder_overview_activity;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_storelocator);
    }

    /**
     * Inflates the filter drawer into its stub, then invalidates and re-lays out the DrawerLayout
     * so it measures the new child.
     */
    @Override
    protected void inflateRightDrawer() {
        final ViewStub drawerStub = findViewById(R.id.stub_drawer_right);
        drawerStub.setLayoutResource(R.layout.store_filter_drawer);

        drawerStub.inflate();
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.invalidate();
        drawerLayout.requestLayout();

    }

    /**
     * Injection must come before locationController.attach and readIntentExtras, and both run
     * before setupViews, because they use the injected controller.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;

        ButterKnife.bind(this);
        AppInjector.getInstance().inject(this);

        locationController.attach(this);
        readIntentExtras(getIntent());
        // On recreation, marks the store finder tracking screen active again.
        if (savedInstanceState != null) {
            trackingHelper.setActive(TrackingHelper.TrackingScreen.STORE_FINDER, true);
        }
        setupViews(savedInstanceState);
        locationRequested = true;

    }

    private void initAnalytics() {
        analyticsHelper = new AnalyticsHelper();
        analyticsHelper.init();
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        // Filters are restored here as well as in setupViews, which reads the same bundle during
        // onCreate.
        storeFilterManager.restoreFilters(inState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        storeFilterManager.saveState(outState);
        storeMapManager.onSaveState(outState);
    }

    /**
     * Order matters: presses are ignored while a previous back is pending, then an open drawer is
     * closed, then the default back runs if nothing needs resetting; otherwise details are reset.
     * Example: with no search, no reload needed and the details panel showing, back hides the
     * details instead of finishing the activity.
     */
    @Override
    public void onBackPressed() {
        if (backPressedInDetails || backPressedInFilter) {
            return;
        }

        if (storeFilterManager.isDrawerOpen()) {
            backPressedInFilter = true;
            hideFilterDrawer();
            return;
        }

        if (!shouldHandleBack()) {
            super.onBackPressed();
            return;
        }

        backPressedInDetails = true;
        resetToMainView();
    }

    /**
     * True only when no search is active and no reload is pending, and the sheet is past peek, the
     * map padding is lowered, or details are showing.
     */
    private boolean shouldHandleBack() {
        return !storeLocator.isSearchMode() && !storeLocator.needsReload() && (storeListManager.isSheetOffPeek() || storeMapManager.getPaddingLowered() || storeDetailsManager.isStoreShowing());
    }

    private boolean isSearchActive() {
        return searchBarManager.isSearchBarVisible();
    }

    /**
     * Returns true when the list sheet is visible but holds no items, whatever the name suggests.
     */
    private boolean isFilterActive() {
        return storeListManager.isSheetVisible() && !storeListManager.hasItems();
    }

    /**
     * Rebuilds the menu on each call and keeps the reference so icons can be updated later; the
     * details menu replaces the locator menu while a store is shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menuArg) {
        menu = menuArg;
        menu.clear();
        if (isDetailsShown()) {
            getMenuInflater().inflate(R.menu.menu_store_details, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_storelocator, menu);
            updateFilterIcon(menuArg.findItem(R.id.B1_filterToggle));
            updateSearchMenuItem(menuArg.findItem(R.id.B1_storeSearch));
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        // Home acts as back only in details mode; elsewhere it falls through to the base class
        // through the default case.
        if (isDetailsShown() && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            switch (item.getItemId()) {
                case R.id.B2_share_button:
                    trackAction(getString(R.string.tracking_action_share_store));
                    return shareStore();
                case R.id.B1_filterToggle:
                    onFilterToggle();
                    return true;
                case R.id.B1_storeSearch:
                    onSearchToggle();
                    return true;
                default:
                    return super.onMenuItemClicked(item);
            }
        }
    }

    @Override
    protected void onDestroy() {
        storeFilterManager.release();
        storeMapManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        storeMapManager.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        storeMapManager.onPause();
        storeListManager.onPause();
        // The filter manager gets onStop and onStart from pause and resume, not from the
        // activity's stop and start.
        storeFilterManager.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        storeMapManager.onResume();
        storeListManager.onResume();
        storeFilterManager.onStart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
        tracker.register(this);
        // analyticsHelper is created lazily here, in onActivityResult or in
        // onLocationPermissionChecked, whichever runs first.
        if (this.analyticsHelper == null) {
            initAnalytics();
        }
        // Example: on a fresh launch savedState is null, so shouldRefreshOnStart is true; because
        // onCreate set locationRequested, shouldRestore is also true unless stores are locked.
        if (firstStart) {
            if (savedState == null) {
                shouldRefreshOnStart = true;
            }
            if (!storeLocator.isLocked() && (analyticsHelper.isPending() || locationRequested)) {
                shouldRestore = true;
            }
        }
        // Later starts, such as returning from another screen, restart a centered search only if
        // storeLocator flags a reload.
        if (!firstStart && storeLocator.needsReload()) {
            storeLocator.startSearch(true);
        }
        storeMapManager.onStart();
        storeListManager.registerEventBus();
        firstStart = false;
    }

    /**
     * With shouldRestore set and no stores, it restores from the saved state or loads initial
     * stores on a fresh launch; with stores present, only a fresh launch triggers refresh. Both
     * flags are cleared, so this work runs at most once per start.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (shouldRestore) {
            if (!storeLocator.hasStores()) {
                if (savedState != null) {
                    storeLocator.restoreStores();
                } else {
                    locationController.loadInitialStores();
                }
            } else if (shouldRefreshOnStart) {
                locationController.refresh();
            }
            shouldRestore = false;
        } else if (shouldRefreshOnStart) {
            locationController.refresh();
        }
        shouldRefreshOnStart = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location tracking is stopped and showingCurrentLocation cleared, so onStart begins from
        // a known state.
        stopLocationTracking();
        showingCurrentLocation = false;
        storeMapManager.onStop();
        storeListManager.unregisterEventBus();
        locationController.onStop();
        tracker.unregister(this);
        isStopped = true;
    }

    private void updateSearchIcon() {
        if (menu != null) {
            updateSearchMenuItem(menu.findItem(R.id.B1_storeSearch));
        }
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            KeyboardUtils.hideKeyboard(this, view);
        }
    }

    /**
     * Stores the resource for trackCurrentView and sends a tracking event with the resolved title
     * under the store locator category.
     */
    private void updateTitle(int titleRes) {
        this.currentTitleRes = titleRes;
        String title = getString(titleRes);

        TrackingEvent event = TrackingEvent.of(getTrackingCategory(), title);
        trackingManager.track(event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.analyticsHelper == null) {
            initAnalytics();
        }
        com.c.a.a.a_2.a(this, "onActivityResult");
        // The location-settings manager consumes its own results first; if location is now
        // available, the location is retrieved without centering.
        if (filterSearchManager.handleActivityResult(this, requestCode, resultCode, data)) {
            final boolean locationEnabled = filterSearchManager.isAvailable(getApplicationContext());
            if (locationEnabled) {
                storeLocator.retrieveLocation(false);
            }
        } else if (requestCode == 42) {
            refreshStores(resultCode == RESULT_OK);
            return;
        } else if (requestCode == 63 || requestCode == 64) {
            handleDetailsResult(requestCode, resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Despite the name, this only notifies the controller that the filter drawer toggled.
     */
    private void hideStoreLoading() {
        locationController.onFilterDrawerToggled();
    }

    /**
     * An empty visible sheet is reported to the controller as a store error; otherwise a
     * non-centered search restarts.
     */
    private void handleLocationError() {
        if (isFilterActive()) {
            locationController.onStoresError();
        } else {
            storeLocator.startSearch(false);
        }
    }

    /**
     * Runs at the start of each location or store step: it hides search, shows the list loading
     * state and clears the map markers.
     */
    private void resetLocationState() {
        resetSearch();
        storeListManager.showLoading();
        storeMapManager.clearMarkers();
    }

    private void resetToIdle() {
        updateSearchIcon();
        storeMapManager.showMapAndStores();
    }

    /**
     * A pending tracking session is resumed; otherwise location updates are stopped, or the
     * current location is restored when that view was active. For request code 64, a non-OK result
     * also deactivates store finder tracking.
     */
    private void handleDetailsResult(int requestCode, int resultCode) {
        if (analyticsHelper.isPending()) {
            analyticsHelper.resume();
        } else if (!showingCurrentLocation) {
            stopStoreUpdates();
        } else {
            locationController.restoreCurrentLocation();
        }
        locationRequested = false;

        if (requestCode == 64 && resultCode != RESULT_OK) {
            trackingHelper.setActive(TrackingHelper.TrackingScreen.STORE_FINDER, false);
        }
    }

    /**
     * Locked stores ignore any incoming location, so a user-chosen view is kept.
     */
    private void handleLocation(Location location) {
        if (storeLocator.isLocked()) {
            return;
        }

        locationController.loadStores(location);
    }

    /**
     * storeLocator is created first, because the map manager takes it and the listener must be set
     * before any manager can emit events. The map's onCreate precedes loadMap, and the list
     * restores its state before setupSheet.
     */
    private void setupViews(Bundle savedInstanceState) {
        storeLocator = new StoreLoadingTypes();
        storeLocator.initialize();
        storeLocator.setListener(this);

        storeMapManager = new StoreMapViewManager(this, storeLocator);

        storeMapManager.onCreate(savedInstanceState);
        storeMapManager.loadMap();

        storeListManager = new StoreListViewManager(this);
        storeListManager.restoreState(savedInstanceState);

        storeListManager.setupSheet();

        storeListManager.setDetailsListener(store -> {
            showStoreDetails(store);
        });

        storeDetailsManager = new StoreDetailsViewManager(this);

        searchBarManager = new StoreSearchBarViewManager(this);

        storeFilterManager = new StoreFilterViewManager(this);
        storeFilterManager.restoreState(savedInstanceState);
        // The drawer always starts closed, even after its state has been restored.
        hideFilterDrawer();

        storeLoadingManager = new StoreLoadingViewManager(this);

        storeErrorManager = new StoreErrorViewManager(this);
    }

    /**
     * Filter data is refreshed even while details are shown, but the map and list are left
     * untouched then. centerStore passes -1 to displayStores. With nearestStoreExtra set and a
     * non-empty list, the first store is marked as nearest and the extra is removed from the
     * intent, so a recreation does not repeat it.
     */
    private void showStoreResults(List<Store> storeList, int searchRadius, boolean centerStore) {
        storeFilterManager.refreshData();
        if (isDetailsShown()) return;
        if (centerStore) storeMapManager.displayStores(storeList, -1);
        Store nearestStore = null;
        if (nearestStoreExtra != null && !storeList.isEmpty()) {
            nearestStore = storeList.get(0);
            nearestStoreExtra = null;
            getIntent().removeExtra("extra.from.nearest.store");
        }
        storeListManager.showResults(storeList, storeListManager.getSelectedIndex(), nearestStore);
        currentLocation.setVisibility(View.VISIBLE);
    }

    private void updateFilterIcon(MenuItem filterItem) {
        if (filterItem == null) {
            return;
        }
        // Uses the white50 icon while the drawer is open and the plain white icon otherwise.
        filterItem.setIcon(storeFilterManager.isDrawerOpen() ? R.drawable.ic_filter_list_white50_24dp : R.drawable.ic_filter_list_white_24dp);
    }

    /**
     * Locks the sheet and closes search and filter, then swaps the navigation icon to a back
     * arrow. It re-sets the toolbar and invalidates the menu so that onPrepareOptionsMenu inflates
     * the details menu.
     */
    private void showStoreDetails(Store store) {
        storeDetailsManager.showStore(store);
        storeListManager.lockSheet();
        resetSearch();
        hideFilterDrawer();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        setSupportActionBar(toolbar);
        invalidateOptionsMenu();
        storeMapManager.setDetailsMode(true);
    }

    /**
     * The loading view is updated for every event before the switch. Each case casts the payload
     * to its own type: LocationCheckPayload, Location, StoresResult or Boolean. Types with no case
     * only update the loading view.
     */
    private void handleLoadingEvent(StoreLoadingTypes.StoreLoadingEvent storeLoadingEvent) {

        storeLoadingManager.updateVisibility(storeLoadingEvent);

        switch (storeLoadingEvent.getType()) {

            case ERROR_GENERAL:
                storeErrorManager.showError(storeLoadingEvent.getError());
                handleLocationError();
                showingCurrentLocation = false;
                break;

            case ERROR_NO_LOCATION:
                handleLocationError();
                showPlayServicesDialog();
                break;

            case ERROR_NO_GOOGLE_PLAY_SERVICES:
                storeMapManager.hideMap();
                break;

            // Location steps chain: this case checks services, then storeLocator emits the
            // permission check, then retrieval, then store loading.
            case LOCATION_RETRIEVAL_CHECK_PLAY_SERVICES:
                resetLocationState();
                handleLocationAvailable(((StoreLoadingTypes.LocationCheckPayload) storeLoadingEvent.getPayload()).shouldCenter());
                break;

            case LOCATION_RETRIEVAL_CHECK_PERMISSIONS:
                resetLocationState();
                requestLocationPermission(((StoreLoadingTypes.LocationCheckPayload) storeLoadingEvent.getPayload()).shouldCenter());
                break;

            case LOCATION_RETRIEVAL:
                resetLocationState();
                startLocationTracking();
                break;

            case STORES_RETRIEVAL:
                resetLocationState();
                handleLocation((Location) storeLoadingEvent.getPayload());
                break;

            case STORES_RETRIEVAL_SUCCESS:
                showingCurrentLocation = false;
                resetSearch();
                resetToIdle();
                final StoreLoadingTypes.StoresResult result = (StoreLoadingTypes.StoresResult) storeLoadingEvent.getPayload();
                showStoresOrRetry(result.getStores(), result.getSearchRadius(), result.shouldCenter());
                break;

            case STORES_RESTORING:
                locationController.restoreStores();
                break;

            // While an empty sheet is visible, the search bar is shown directly; otherwise the
            // controller starts the search.
            case SEARCH_STARTED:
                stopLocationTracking();
                boolean centerStore = (boolean) storeLoadingEvent.getPayload();
                if (isFilterActive()) {
                    onSearchBarVisibilityChanged(centerStore);
                    showingCurrentLocation = false;
                } else {
                    locationController.startSearch(centerStore);
                }
                break;

            // A search result closes search and filter and refreshes the menu, then locates
            // without centering.
            case SEARCH_RESULT:
                resetSearch();
                hideFilterDrawer();
                invalidateOptionsMenu();
                locationController.locate(false);
                break;

        }
    }

    private void startLocationTracking() {
        analyticsHelper.start(this, TrackingHelper.TrackingScreen.STORE_FINDER);
    }

    /**
     * Null check needed because analyticsHelper is created lazily and onStop can run before it
     * exists.
     */
    private void stopLocationTracking() {
        if (analyticsHelper != null) {
            analyticsHelper.stop();
        }
    }

    /**
     * A null list triggers a new centered search; an empty list is still displayed.
     */
    private void showStoresOrRetry(List<Store> storeList, int searchRadius, boolean centerStore) {
        if (storeList != null) {
            showStoreResults(storeList, searchRadius, centerStore);
        } else {
            storeLocator.startSearch(true);
        }
    }

    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            // Region codes go to the controller before setupViews, so the first load can use them.
            locationController.setRegionCodes(intent.getStringArrayListExtra("region_codes"));
            nearestStoreExtra = intent.getParcelableExtra("extra.from.nearest.store");
        }
    }

    private void updateSearchMenuItem(MenuItem searchItem) {
        if (searchItem == null) {
            return;
        }
        searchItem.setIcon(isSearchActive() ? R.drawable.ic_search_white50_24dp : R.drawable.ic_search_white_24dp);
    }

    @Override
    public Context getToolbarContext() {
        // Returns null when no action bar is set.
        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return null;
        }
        return actionBar.getThemedContext();
    }

    @Override
    public boolean isDetailsShown() {
        return storeDetailsManager.isStoreShowing();
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * With permission already held, locating starts at once; otherwise startLocating runs from the
     * subscription callback with the same centering flag.
     */
    private void requestLocationPermission(boolean centerStore) {
        if (SettingsLauncher.hasLocationPermission(this)) {
            startLocating(centerStore);
        } else {
            com.e.a.b_2 rxPermissions = new com.e.a.b_2(this);
            rxPermissions.b(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(isGranted -> startLocating(centerStore));
        }
    }

    private void handleLocationAvailable(boolean centerStore) {
        if (filterSearchManager.isAvailable(getApplicationContext())) {
            storeLocator.retrieveLocation(centerStore);
        } else {
            // The resolution dialog is skipped while the activity is finishing, but the missing
            // services are still reported.
            if (!ActivityHelper.isActivityFinishing(this)) {
                filterSearchManager.showResolutionDialog(this);
            }
            storeLocator.reportNoPlayServices();
        }
    }

    /**
     * Locked stores block only non-centered locating; an explicit centered request goes through.
     */
    private void startLocating(boolean centerStore) {
        if (storeLocator.isLocked() && !centerStore) {
            return;
        }

        locationController.locate(centerStore);
    }

    /**
     * true re-checks Play services; false tells the controller they are unavailable.
     */
    private void refreshStores(boolean centerStore) {
        if (centerStore) {
            storeLocator.checkPlayServices();
        } else {
            locationController.onPlayServicesUnavailable();
        }
    }

    private void setStoresLocked(boolean locked) {
        storeLocator.setLocked(locked);
    }

    private void setSearchBarVisible(boolean visible) {
        if (visible) {
            searchBarManager.showSearchBar(true);
        } else {
            searchBarManager.hideSearchBar();
        }
        updateSearchIcon();
    }

    private void trackFilterAction(boolean opened) {
        final String action = opened ? getString(R.string.tracking_action_open) : getString(R.string.tracking_action_close);
        trackEvent(getString(R.string.tracking_action_filter), action);
    }

    /**
     * The dialog shows only when permission is held, tracking is pending and the activity is not
     * stopped, which keeps the fragment from showing after onStop.
     */
    private void showPlayServicesDialog() {
        if (SettingsLauncher.hasLocationPermission(this)) {
            if (analyticsHelper.isPending()) {
                if (!isStopped) {
                    LocationPermissionDialog.getInstance().show(getSupportFragmentManager(), () -> {});
                }
            }
        }
    }

    private void stopStoreUpdates() {
        storeLocator.reportNoLocation();
    }

    /**
     * detailsShown is read before hide() changes it, so the menu toolbar is restored only when
     * details were actually up.
     */
    private void resetToMainView() {
        storeMapManager.applyHighPadding();
        storeListManager.collapseSheetIfUnlocked();
        boolean detailsShown = isDetailsShown();
        storeDetailsManager.hide();
        if (detailsShown) {
            setupMenuToolbar();
        }
    }

    private void setupMenuToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        setSupportActionBar(toolbar);
        invalidateOptionsMenu();
    }

    private void resetSearch() {
        searchBarManager.hideSearchBar();
        updateSearchIcon();
    }

    /**
     * Returns false when there is no route intent, and the menu click then counts as unhandled.
     */
    private boolean shareStore() {
        Intent shareIntent = storeDetailsManager.getRouteIntent();
        if (shareIntent == null) {
            return false;
        }
        startActivity(shareIntent);
        return true;
    }

    private void onFilterToggle() {
        if (storeFilterManager.isDrawerOpen()) {
            hideFilterDrawer();
        } else {
            hideKeyboard();
            openFilterDrawer();
        }
    }

    /**
     * Toggles: an active search is closed through the controller; otherwise a centered search
     * starts.
     */
    private void onSearchToggle() {
        if (isSearchActive()) {
            locationController.closeSearch();
        } else {
            storeLocator.startSearch(true);
        }
    }

    private void openFilterDrawer() {
        storeFilterManager.setFilterOpen(true);
    }

    private void hideFilterDrawer() {
        storeFilterManager.closeDrawer();
    }

    /**
     * The snackbar action opens the app settings, where location permission can be granted.
     */
    private void showLocationPermissionSnackbar() {
        Snackbar.make(storefinderContent, getString(R.string.PERMISSION_NO_LOCATION), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.PERMISSION_SETTINGS), v -> SettingsLauncher.openAppSettings(this))
                .setActionTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_orange)).show();
    }

    @Override
    public void setFilterEnabled(boolean enabled) {
        // Disabling the filter locks the drawer.
        storeFilterManager.setDrawerLockMode(!enabled);
    }

    @Override
    public void onRetryRequested() {
        storeLocator.startSearch(true);
    }

    /**
     * Locks stores afterwards, so later location events and non-jump store results are ignored
     * until unlockStores.
     */
    @Override
    public void onShowCurrentLocation() {
        storeLocator.requestCurrentLocation();
        trackAction(getString(R.string.tracking_action_show_current_location));
        showingCurrentLocation = true;
        trackingHelper.setActive(TrackingHelper.TrackingScreen.STORE_FINDER, true);
        setStoresLocked(true);
    }

    @Override
    public void onFilterDrawerToggled(boolean opened) {
        if (opened) {
            hideKeyboard();
        }
        hideStoreLoading();
        trackFilterAction(opened);
        if (menu != null) {
            updateFilterIcon(menu.findItem(R.id.B1_filterToggle));
        }
        // Re-enables back handling once the drawer reports its new state.
        backPressedInFilter = false;
    }

    /**
     * With permission, location is requested; without it, no-location is reported and
     * locationRequested is cleared, so a later first start will not force a restore.
     */
    @Override
    public void onLocationPermissionChecked() {
        if (SettingsLauncher.hasLocationPermission(this)) {
            if (this.analyticsHelper == null) {
                initAnalytics();
            }
            storeLocator.requestLocation();
        } else {
            storeLocator.reportNoLocation();
            locationRequested = false;
        }
    }

    /**
     * A null list clears the map and list and restarts a non-centered search; compare
     * onSearchCancelled, which only hides the search bar.
     */
    @Override
    public void onSearchSubmitted(List<Store> storeList) {
        if (storeList != null) {
            storeLocator.loadStores(storeList, false, storeListManager.getSelectedIndex());
        } else {
            storeMapManager.clearMarkers();
            storeListManager.clearStores();
            storeLocator.startSearch(false);
        }
    }

    @Override
    public void onSearchCancelled(List<Store> storeList) {
        if (storeList != null) {
            storeLocator.loadStores(storeList, false, storeListManager.getSelectedIndex());
        } else {
            storeMapManager.clearMarkers();
            storeListManager.clearStores();
            resetSearch();
        }
    }

    @Override
    public void trackCurrentView() {
        if (currentTitleRes > 0) {
            updateTitle(currentTitleRes);
        }
    }

    @Override
    public void lockStores() {
        setStoresLocked(true);
    }

    @Override
    public void onSearchBarVisibilityChanged(boolean isSearchActive) {
        setSearchBarVisible(isSearchActive);
        storeListManager.collapseSheetIfUnlocked();
        storeMapManager.reloadStores();
    }

    @Override
    public void unlockStores() {
        setStoresLocked(false);
    }

    @Override
    public void onRetryClicked() {
        locationController.retry();
    }

    @Override
    public void onMapClicked() {
        storeListManager.collapseSheetIfUnlocked();
    }

    /**
     * Ignored while stores are locked; otherwise the enabled location service is tracked and the
     * location is handed to storeLocator.
     */
    public void onEvent(LocationEvents.LocationFound locationFound) {
        if (storeLocator.isLocked()) {
            return;
        }

        trackEvent(getString(R.string.tracking_action_location_service), getString(R.string.tracking_action_enabled));
        Location location = locationFound.getLocation();
        storeLocator.onLocationFound(location);
    }

    public void onEvent(LocationEvents.LocationNotFound locationNotFound) {
        if (storeLocator.isLocked()) {
            return;
        }
        // Ignored while locked, like LocationFound; otherwise it clears the current-location mode
        // and stops updates.
        com.c.a.a.a_2.a(this, "No location found callback called.");
        showingCurrentLocation = false;
        stopStoreUpdates();
    }

    public void onEvent(StoreLocationEvent storeLocationEvent) {
        // Cleared before the guard, so even an ignored event re-enables back handling.
        backPressedInDetails = false;

        if (!storeListManager.isSheetOffPeek() || !storeLocationEvent.isEnabled()) {
            return;
        }

        handleLocation(storeLocationEvent.getLocation());
    }

    public void onEvent(StoreFinderEvent storeFinderEvent) {
        stopStoreUpdates();
        showingCurrentLocation = false;
        trackingHelper.setActive(TrackingHelper.TrackingScreen.STORE_FINDER, false);
    }

    public void onEvent(StoreSelectedEvent storeSelectedEvent) {
        Store store = storeSelectedEvent.getStore();
        // The index is stored before loadStores, which reads it back through getSelectedIndex.
        storeListManager.setSelectedIndex(storeSelectedEvent.getIndex());
        if (storeLocator.isSearchMode()) {
            storeLocator.loadStores(storeSelectedEvent.getStores(), true, storeListManager.getSelectedIndex());
        } else {
            storeMapManager.focusStore(store);
            storeListManager.scrollToStore(storeSelectedEvent.getIndex());
        }
    }

    @Override
    public void showNoFilterMessage() {
        Snackbar.make(storefinderContent, R.string.STORELOCATOR_NO_FILTER, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void onListExpanded() {
        storeMapManager.applyHighPadding();
    }

    @Override
    public void onListCollapsed() {
        storeMapManager.applyLowPadding();
    }

    /**
     * Bound through the view binding; without location permission it only shows the settings
     * snackbar.
     */
    @OnClick(R.id.current_location)
    void onClickMyLocation() {
        if (!SettingsLauncher.hasLocationPermission(this)) {
            showLocationPermissionSnackbar();
        } else {
            this.stopLocationTracking();
            locationController.locateUser();
        }
    }

    @Override
    public void onContentLoadError(ContentLoadError contentLoadError) {
        // Load errors are dropped while stores are locked.
        if (storeLocator.isLocked()) {
            return;
        }

        storeLocator.onLoadError(contentLoadError);
    }

    @Override
    public void onStoreLoadingEvent(StoreLoadingTypes.StoreLoadingEvent storeLoadingEvent) {
        handleLoadingEvent(storeLoadingEvent);
    }

    @Override
    public void onPhoneNumberSelected(String phoneNumber) {
        IntentResolver.callPhoneNumber(this, phoneNumber);
    }

    @Override
    public void onFilterApplied(List<Store> storeList) {
        // A null filter result is reported as no location.
        if (storeList != null) {
            storeLocator.applyStores(storeList);
        } else {
            storeLocator.reportNoLocation();
        }
    }

    @Override
    public void onStoresFiltered(List<Store> storeList) {
        storeLocator.applyStores(storeList);
    }

    @Override
    public void onSearchStoresLoaded(List<Store> stores) {
        if (searchBarManager.isSearchBarVisible() && stores != null) {
            storeLocator.loadStores(stores, false, storeListManager.getSelectedIndex());
        }
    }

    @Override
    public void onStoresReceived(List<Store> stores, boolean jumpToLocationRequested) {
        // Locked stores accept only results for an explicit jump-to-location request.
        if (!jumpToLocationRequested && storeLocator.isLocked()) {
            return;
        }

        storeLocator.showStores(stores, jumpToLocationRequested);
    }

    @Override
    public void onRetry() {
        onRetryClicked();
    }

    @Override
    public String getErrorMessage() {
        // Returns the tracking category string as the error message.
        return getTrackingCategory();
    }

    @Override
    public void onBottomSheetVisibilityChanged(boolean visible) {
        storeMapManager.setDetailsMode(visible);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFilterOpen() {
        return storeFilterManager.isDrawerOpen();
    }

    @Override
    public void openFilter() {
        openFilterDrawer();
    }

    @Override
    public void closeFilter() {
        hideFilterDrawer();
    }

    @Override
    public void setFiltersEnabled(boolean enabled) {
        // The enabled flag is passed on as the drawer's opened state.
        onFilterDrawerToggled(enabled);
    }
}
