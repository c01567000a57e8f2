/*
 * Drives the bottom sheet that lists store search results over a map, together with the
 * my-location button beside it, acting as the view that the presenter calls back into. The
 * constructor injects dependencies, binds views and attaches the presenter. setupSheet must then
 * run before the methods that use bottomSheetBehavior, because it creates that behavior. loadState
 * tracks the idle, loading and result phases. A store picked for details is parked in pendingStore
 * until the sheet reaches the hidden state, and is then handed to the details listener. Sheet
 * state changes also swap the button's layout behavior and post view-tracking events.
 */
package com.melretro.app.storefinder.clean.presentation.list;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.storefinder.events.StoreResultsEvent;
import com.melretro.app.storefinder.events.ViewTrackingEvent;
import com.melretro.app.storefinder.clean.presentation.DimensionUtils;
import com.melretro.app.storefinder.clean.presentation.LockableBottomSheetBehavior;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.storefinder.clean.presentation.details.StoreDetailsListener;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEventBuilder;
import com.melretro.app.utils.FABAnchoredSnackbarBehavior;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.ViewUtils;
import com.melretro.app.utils.view.NonScrollRecyclerLayoutManager;
import com.animation.support.listener.AnimatorEndListener;
import com.logging.support.log.TrackingLogger;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreListViewManager implements StoreListContract.StoreListView {

    @Inject
    Tracker tracker;

    @Inject
    ScreenMetrics screenMetrics;

    @Inject
    StoreListPresenter presenter;

    @Inject
    EventBus eventBus;

    @BindView(R.id.bottom_sheet_list)
    View bottomSheet;

    @BindView(R.id.bottom_sheet_loading)
    View loadingView;

    @BindView(R.id.current_location)
    FloatingActionButton myLocation;

    @BindView(R.id.list_stores)
    RecyclerView recyclerViewStores;

    @BindView(R.id.txt_section_header)
    TextView sectionHeader;

    /**
     * Host activity cast to ListStateListener; told whenever the peek height is switched to high
     * (expanded) or low (collapsed).
     */
    private final ListStateListener listener;

    /**
     * Null until setupSheet runs; only some public methods check for null before using it.
     */
    private LockableBottomSheetBehavior bottomSheetBehavior;

    private StoreAdapter adapter;
    /**
     * Store waiting for its details to be shown; commitPendingStore consumes and clears it.
     */
    private Store pendingStore;

    /**
     * LOADING makes repeat showLoading calls and taps on the sheet do nothing.
     */
    private LoadState loadState = LoadState.IDLE;

    private StoreDetailsListener detailsListener;

    private int selectedIndex;

    private final Context context;

    /**
     * Cleared when results or loading start and set on every sheet state callback, so
     * view-tracking events report whether the sheet has changed state since.
     */
    private boolean userMoved = false;

    /**
     * Order matters: injection must supply presenter before attachView, and binding fills the view
     * fields. The cast throws ClassCastException if the activity does not implement
     * ListStateListener. Only the application context is kept.
     */
    public StoreListViewManager(BaseActivity activity) {
        AppInjector.getComponent().inject(this);
        ButterKnife.bind(this, activity);
        presenter.attachView(this);
        listener = (ListStateListener) activity;
        context = activity.getApplicationContext();
    }

    private TrackingEventBuilder buildTrackingEvent(String action, String label) {
        return new TrackingEventBuilder()
                .category(context.getString(R.string.tracking_category_storelocator))
                .action(action)
                .label(label);
    }

    /**
     * ObjectAnimator drives the behavior's peekHeight property through its setPeekHeight(int)
     * setter over 250 ms; endListener is optional and may be null.
     */
    private void animatePeekHeight(int from, int to, final AnimatorEndListener endListener) {
        ObjectAnimator yAnimator = ObjectAnimator.ofInt(bottomSheetBehavior, "peekHeight", from, to).setDuration(250);
        yAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.onAnimationEnd(animation);
                }
            }
        });
        yAnimator.start();
    }

    /**
     * Null removes the button's behavior; the translation reset undoes any offset the previous
     * behavior left on the button.
     */
    private void setBehavior(CoordinatorLayout.Behavior behavior) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) myLocation.getLayoutParams();
        params.setBehavior(behavior);
        myLocation.setLayoutParams(params);
        myLocation.setTranslationY(0);
    }

    /**
     * Parks the store and starts hiding the sheet, so that the hidden-state callback can commit
     * it. With showDetails true it is committed immediately, and a later hidden callback then
     * finds pendingStore null and does nothing.
     */
    private void holdStore(Store store, boolean showDetails) {
        pendingStore = store;
        hideMyLocation();
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (showDetails) {
            commitPendingStore();
        }
    }

    private void setPeekState(PeekState peekState) {
        setPeekState(peekState, true);
    }

    /**
     * Peek height comes from DimensionUtils for the current screen height; the default branch
     * makes any value other than LOW behave like HIGH.
     */
    private void setPeekState(PeekState peekState, boolean notifyListener) {
        int screenHeight = ViewUtils.getScreenHeight(context, screenMetrics);

        switch (peekState) {
            case LOW_COLLAPSING_STATE:
                int collapsedHeight = DimensionUtils.getLowPeekHeight(context, screenHeight);
                bottomSheetBehavior.setPeekHeight(collapsedHeight);
                if (notifyListener) {
                    listener.onListCollapsed();
                }
                break;
            case HIGH_COLLAPSING_STATE:
            default:
                int expandedHeight = DimensionUtils.getHighPeekHeight(context, screenHeight);
                bottomSheetBehavior.setPeekHeight(expandedHeight);
                if (notifyListener) {
                    listener.onListExpanded();
                }
                break;
        }
    }

    /**
     * Moves the sheet to the high peek. If it is already collapsed at that height, nothing
     * happens. If it is collapsed at another height, it animates there and reports expansion at
     * once, before the animation ends. In any other state it sets the high peek without animation
     * and collapses the sheet. endListener runs only on the animated path.
     */
    private void expandSheet(final AnimatorEndListener endListener) {

        boolean collapsed = bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
        int collapsedHeight = bottomSheetBehavior.getPeekHeight();

        int screenHeight = ViewUtils.getScreenHeight(context, screenMetrics);
        int expandedHeight = DimensionUtils.getHighPeekHeight(context, screenHeight);

        if (collapsed && collapsedHeight == expandedHeight) {
            return;
        }

        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            animatePeekHeight(collapsedHeight, expandedHeight, endListener);
            listener.onListExpanded();
        } else {
            setPeekState(PeekState.HIGH_COLLAPSING_STATE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Same steps as the one-argument version, but it targets the low peek height and the listener
     * callback is optional. Here too endListener fires only when the sheet was already collapsed
     * at a different height.
     */
    private void expandSheet(final AnimatorEndListener endListener, boolean notifiyListener) {

        boolean collapsed = bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
        int collapsedHeight = bottomSheetBehavior.getPeekHeight();

        int screenHeight = ViewUtils.getScreenHeight(context, screenMetrics);
        int expandedHeight = DimensionUtils.getLowPeekHeight(context, screenHeight);

        if (collapsed && collapsedHeight == expandedHeight) {
            return;
        }

        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            animatePeekHeight(collapsedHeight, expandedHeight, endListener);
            if (notifiyListener) {
                listener.onListCollapsed();
            }
        } else {
            setPeekState(PeekState.LOW_COLLAPSING_STATE, notifiyListener);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void trackShowStore(String storeId) {
        tracker.track(buildTrackingEvent(context.getString(R.string.tracking_action_show_store), storeId));
    }

    /**
     * Installs a new StoreAdapter only for a non-null list. Tapping an item tracks its id; only
     * when a details listener is set does the tap also hide the sheet to show details and scroll
     * the list back to the top.
     */
    private void showStores(List<Store> stores, int selectedIndex) {
        if (stores == null) {
            return;
        }
        adapter = new StoreAdapter(stores);

        recyclerViewStores.setAdapter(adapter);

        // -1 means no selection; this parameter shadows the selectedIndex field.
        if (selectedIndex != -1) {
            scrollToItem(selectedIndex);
        }

        adapter.setClickListener(store -> {
            trackShowStore(store.getStoreId());

            if (detailsListener != null) {
                holdStore(store, false);
                recyclerViewStores.getLayoutManager().scrollToPosition(0);
            }
        });
    }

    private void setLocked(boolean checked) {
        bottomSheetBehavior.setLocked(checked);
    }

    private void selectStore(Store store) {
        presenter.selectStore(store);
    }

    private void setMyLocationEnabled(boolean enabled) {
        myLocation.setEnabled(enabled);
    }

    /**
     * Only a null check, so an empty list still counts as having stores.
     */
    private boolean hasStores(List<Store> stores) {
        return stores != null;
    }

    /**
     * Offset 0 puts the item at the top edge; the cast assumes the current layout manager is a
     * LinearLayoutManager.
     */
    private void scrollToItem(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewStores.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Collapsing means moving to the low peek height through the two-argument expandSheet.
     */
    private void collapseSheet(boolean notifyListener) {
        expandSheet(null, notifyListener);
    }

    /**
     * Runs when the sheet settles collapsed. The button is anchored with
     * FABAnchoredSnackbarBehavior only when the peek is at the low height; otherwise it is
     * detached.
     */
    private void showMapView() {
        int screenHeight = ViewUtils.getScreenHeight(context, screenMetrics);

        CoordinatorLayout.Behavior layoutBehavior = null;
        if (bottomSheetBehavior.getPeekHeight() == DimensionUtils.getLowPeekHeight(context, screenHeight)) {
            layoutBehavior = new FABAnchoredSnackbarBehavior();
        }

        setBehavior(layoutBehavior);
        eventBus.post(new ViewTrackingEvent(R.string.tracking_view_storelocator_map, userMoved));
    }

    /**
     * A drag detaches the button and picks the low peek, so the sheet settles low; the listener
     * hears onListCollapsed.
     */
    private void onSheetDragging() {
        setBehavior(null);
        setPeekState(PeekState.LOW_COLLAPSING_STATE);
    }

    private void showListView() {
        setBehavior(null);
        eventBus.post(new ViewTrackingEvent(R.string.tracking_view_storelocator_list, userMoved));
    }

    /**
     * Runs from the hidden-state callback or directly from holdStore. It locks the sheet so the
     * details view cannot be dragged away, anchors the button, and clears pendingStore after the
     * handoff.
     */
    private void commitPendingStore() {
        if (pendingStore == null) {
            return;
        }
        setLocked(true);

        setBehavior(new FABAnchoredSnackbarBehavior());

        detailsListener.showStoreDetails(pendingStore);
        pendingStore = null;

        eventBus.post(new ViewTrackingEvent(-1, false));
    }

    private void hideMyLocation() {
        myLocation.setVisibility(View.GONE);
    }

    private void hideSheet() {
        showMyLocation();
        bottomSheet.setVisibility(View.INVISIBLE);
    }

    private void enableFixedSize() {
        recyclerViewStores.setHasFixedSize(true);
    }

    /**
     * Returns the sheet to the high peek in collapsed state.
     */
    private void resetPeek() {
        expandSheet(null);
    }

    private void showSheet() {
        bottomSheet.setVisibility(View.VISIBLE);
    }

    private void showMyLocation() {
        myLocation.setVisibility(View.VISIBLE);
    }

    private void showEmptyAdapter() {
        recyclerViewStores.setAdapter(new EmptyListAdapter());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void setDetailsListener(StoreDetailsListener listener) {
        detailsListener = listener;
    }

    /**
     * Unlocks the sheet, raises it to the high peek and scrolls the list to the top. The button is
     * shown for any non-null list, including an empty one.
     */
    @Override
    public void onStoresLoaded(List<Store> stores) {
        setLocked(false);
        setBehavior(null);
        userMoved = false;
        resetPeek();
        eventBus.post(new ViewTrackingEvent(R.string.tracking_view_storelocator_map, userMoved));
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewStores.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
        if (hasStores(stores)) {
            showMyLocation();
        }
    }

    /**
     * Moves from LOADING to RESULT; a scrolling LinearLayoutManager replaces the non-scrolling one
     * set by showLoading. With a selected store, selection is handed to the presenter instead of
     * showing the sheet and button.
     */
    public void showResults(List<Store> stores, int selectedIndex, Store selectedStore) {
        loadState = LoadState.RESULT;

        loadingView.setVisibility(View.GONE);
        recyclerViewStores.setLayoutManager(new LinearLayoutManager(context));
        userMoved = false;
        resetPeek();
        setBehavior(null);
        setLocked(false);
        showStores(stores, selectedIndex);
        setMyLocationEnabled(true);

        if (selectedStore != null) {
            selectStore(selectedStore);
        } else {
            showSheet();
            showMyLocation();
        }
    }

    @Override
    public void onStoreSelected(List<Store> stores, Store store) {
        holdStore(store, true);
    }

    /**
     * Raises the sheet to the high peek first, then brings the item to the top.
     */
    public void scrollToStore(int position) {
        resetPeek();
        scrollToItem(position);
    }

    /**
     * Reads the last StoreAdapter installed, not whatever adapter the list shows at the moment,
     * such as the empty one during loading.
     */
    public boolean hasItems() {
        return adapter != null && adapter.getItemCount() != 0;
    }

    /**
     * Must run after the constructor has bound the views. The cast requires the layout to give the
     * sheet a LockableBottomSheetBehavior. Starting at the high peek also notifies the listener of
     * expansion.
     */
    public void setupSheet() {
        sectionHeader.setText(context.getString(R.string.STORELOCATOR_SEARCH_RESULTSLIST_TITLE));
        bottomSheetBehavior = (LockableBottomSheetBehavior) BottomSheetBehavior.from(bottomSheet);
        setPeekState(PeekState.HIGH_COLLAPSING_STATE);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING: {
                        onSheetDragging();
                        break;
                    }
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        // Once the sheet settles collapsed or expanded it can no longer be swiped
                        // away; holdStore turns hiding back on only for its own hide.
                        bottomSheetBehavior.setHideable(false);
                        showMapView();
                        break;
                    }
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        bottomSheetBehavior.setHideable(false);
                        showListView();
                        break;
                    }
                    // Reaching hidden is what commits a store parked by holdStore.
                    case BottomSheetBehavior.STATE_HIDDEN: {
                        commitPendingStore();
                        break;
                    }
                }
                // Set for every state, including settling and hidden.
                userMoved = true;
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        enableFixedSize();
    }

    /**
     * True unless the sheet is collapsed exactly at the high peek; expanded, hidden, dragging or
     * collapsed low all return true. The state is logged on each call.
     */
    public boolean isSheetOffPeek() {
        int currentState = bottomSheetBehavior.getState();
        TrackingLogger.log(StoreListViewManager.class, "current sheet state = " + currentState);
        int collapsedHeight = bottomSheetBehavior.getPeekHeight();

        int screenHeight = ViewUtils.getScreenHeight(context, screenMetrics);
        int expandedHeight = DimensionUtils.getHighPeekHeight(context, screenHeight);

        boolean collapsed = currentState == BottomSheetBehavior.STATE_COLLAPSED;

        return !collapsed || collapsedHeight != expandedHeight;
    }

    public boolean isSheetVisible() {
        return bottomSheet.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing before setupSheet or while the sheet is locked; otherwise moves it to the low
     * peek and notifies the listener.
     */
    public void collapseSheetIfUnlocked() {
        if (bottomSheetBehavior != null && !bottomSheetBehavior.isLocked()) {
            collapseSheet(true);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void registerEventBus() {
        eventBus.register(this);
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    /**
     * Keeps the adapter installed but empties it, so hasItems becomes false.
     */
    public void clearStores() {
        if (adapter != null) {
            adapter.setStores(new ArrayList<>());
        }
    }

    /**
     * Forwards only once the sheet has been set up.
     */
    public void requestLocation() {
        if (bottomSheetBehavior != null) {
            presenter.requestLocation();
        }
    }

    /**
     * hasItems is read before anything changes. With earlier results, the loading overlay is shown
     * over them and the button stays visible. With none, an empty adapter replaces the list and
     * the button is hidden. In both cases the sheet is locked, the button disabled and scrolling
     * turned off.
     */
    public void showLoading() {
        if (loadState == LoadState.LOADING) {
            return;
        }
        boolean shouldShowLoading = hasItems();
        loadState = LoadState.LOADING;
        setBehavior(null);
        userMoved = false;
        resetPeek();
        recyclerViewStores.setLayoutManager(new NonScrollRecyclerLayoutManager(context));
        if (shouldShowLoading) {
            loadingView.setVisibility(View.VISIBLE);
            showMyLocation();

        } else {
            loadingView.setVisibility(View.GONE);
            showEmptyAdapter();
            hideMyLocation();
        }
        setLocked(true);
        setMyLocationEnabled(false);
        showSheet();
    }

    public void lockSheet() {
        setLocked(true);
    }

    /**
     * Leaves loading without showing results: the button is re-enabled and anchored, and the sheet
     * moves to the low peek silently. hideSheet runs only when that move animates, that is, when
     * the sheet was collapsed at a peek other than low.
     */
    public void resetToIdle() {
        loadState = LoadState.IDLE;
        loadingView.setVisibility(View.GONE);
        setMyLocationEnabled(true);
        setBehavior(new FABAnchoredSnackbarBehavior());
        expandSheet(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideSheet();
            }
        }, false);
    }

    /**
     * Ignored while loading, before setupSheet, or while locked. A tap first sets the low peek,
     * which notifies collapse, then toggles: expanded goes to collapsed, and any other state goes
     * to expanded.
     */
    @OnClick(R.id.bottom_sheet_list)
    void onClick() {
        if (loadState.equals(LoadState.LOADING)) {
            return;
        }

        boolean locked = bottomSheetBehavior == null || bottomSheetBehavior.isLocked();
        if (!locked) {
            setPeekState(PeekState.LOW_COLLAPSING_STATE);

            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @OnClick(R.id.bottom_sheet_loading)
    public void onClickLoadingView() {
        // intentionally empty: swallows clicks on the loading overlay
    }

    /**
     * EventBus delivers StoreResultsEvent here on the main thread while registerEventBus is in
     * effect; the list's current adapter must then be a StoreAdapter.
     */
    public void onEventMainThread(StoreResultsEvent event) {
        List<Store> stores = event.getStores();
        ((StoreAdapter) recyclerViewStores.getAdapter()).setStores(stores);
    }

    /**
     * Reports peek-height changes rather than full sheet expansion.
     */
    public interface ListStateListener {
        void onListExpanded();
        void onListCollapsed();
    }

    /**
     * The two heights the collapsed sheet can rest at, each computed from screen height.
     */
    private enum PeekState {
        HIGH_COLLAPSING_STATE,
        LOW_COLLAPSING_STATE
    }

    private enum LoadState {
        IDLE,
        LOADING,
        RESULT
    }
}
