/*
 * Shows the home screen as a vertical list of teasers that an injected presenter loads, with
 * swipe-to-refresh and an error state handled by a StateManager. The presenter calls back into
 * showContent or showError. Both end in showItems, which replaces the HomeAdapter each time. The
 * activity passes its lifecycle callbacks and activity results on to whichever adapter is current.
 * It is registered on the EventBus only between onStart and onStop. The teaser list and market id
 * survive recreation through the saved-instance Bundle, and every resume reloads when the list is
 * empty, the market has changed or an error is showing.
 */
package com.melretro.app.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.state.ContentLoadError;
import com.melretro.app.state.ContentState;
import com.melretro.app.state.ErrorViewConfig;
import com.melretro.app.state.StateManager;
import com.melretro.app.home.neareststore.NearestStoreEvent;
import com.melretro.app.home.neareststore.clean.presentation.model.NearestStoreState;
import com.melretro.app.market.region.RegionChecker;
import com.melretro.app.navigation.HomeTeaser;
import com.melretro.app.persistence.PersistenceEvent;
import com.melretro.app.persistence.StoreDialogs;
import com.melretro.app.rating.RatingManager;
import com.melretro.app.reminder.ReminderDialog;
import com.melretro.app.reminder.overview.ReminderOverviewActivity;
import com.melretro.app.storefinder.events.StoreFinderEvent;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.tracking.TrackingEventBuilder;
import com.melretro.app.utils.ActivityHelper;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.LaunchCounter;
import com.melretro.app.utils.view.RefreshController;
import com.melretro.app.utils.view.RefreshScrollListener;

import de.greenrobot.event.EventBus;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HomeContract.HomeContractView {

    /**
     * Null until the first list is shown and replaced on every showItems call, which is why each
     * lifecycle forward checks it for null first.
     */
    private HomeAdapter adapter;

    @BindView(R.id.home_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Inject
    HomePresenter presenter;

    @Inject
    EventBus eventBus;

    @Inject
    StateManager stateController;

    @Inject
    RatingManager ratingManager;

    @Inject
    RegionChecker regionChecker;

    @Inject
    SharedPreferences preferences;

    @Inject
    LaunchCounter launchCounter;

    private RefreshController refreshController;
    /**
     * Not saved in the Bundle, so a recreated activity starts with true again and calls
     * presenter.onFirstResume once more.
     */
    private boolean firstResume = true;
    /**
     * Last list handed to showItems; onSaveInstanceState writes it, and hasContent and
     * refreshIfNeeded read it.
     */
    private List<HomeTeaser> items;
    /**
     * Set in reloadData and compared on each resume through presenter.hasMarketChanged to decide
     * whether the content is stale.
     */
    private String marketId;

    /**
     * Starts as LOADING with no data, is replaced by each NearestStoreEvent and reset by every
     * reload, and is handed to each new adapter.
     */
    private NearestStoreState nearestStoreState = new NearestStoreState(null, NearestStoreState.LoadState.LOADING);

    /**
     * True only when the adapter has rows and the stored list is non-empty; showError uses it to
     * decide whether to show the list again under the error.
     */
    public boolean hasContent() {
        return adapter != null && adapter.getItemCount() > 0 && items != null && !items.isEmpty();
    }

    @Override
    public void trackScreenView() {
        tracker.track(TrackingEvent.screenView(getTrackingCategory()));
    }

    @Override
    public void showStoreDialog() {
        StoreDialogs.show(getFragmentManager());
    }

    @Override
    public void showReminderDialog() {
        // Closing the dialog reports back to the presenter. Choosing the overview opens
        // ReminderOverviewActivity and passes a screen-view event for that screen in the intent
        // extra.
        ReminderDialog.getInstance().show(getFragmentManager(), new ReminderDialog.ReminderDialogListener() {
            @Override
            public void onClose() {
                presenter.onReminderDialogClosed();
            }

            @Override
            public void onShowOverview() {
                Intent intent = new Intent(HomeActivity.this, ReminderOverviewActivity.class);
                intent.putExtra("intent.extra.viewtracking", TrackingEvent.screenView(getString(R.string.tracking_category_reminder_overview)));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The adapter sees the result before the base class; onEvent(StoreFinderEvent) also goes
        // through this path.
        if (adapter != null) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        // finish() inside this check does not end onCreate, so the setup below still runs for a
        // closing instance.
        closeIfDuplicateLauncher();
        setTitle(R.string.HOME_NAV_SPECIALOFFERS);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because refreshLayout is still null before binding.
        stateController.setup(new ErrorViewConfig(refreshLayout, R.id.error_network_scrollview, R.id.home_recycler));

        marketId = null;
        if (savedInstanceState != null) {
            // May call showItems before setupViews. That works because showItems uses only the
            // bound recyclerView, not refreshController.
            restoreState(savedInstanceState);
        }
        attachPresenter();
        // Creates refreshController, which reloadData, showContent and showError all depend on.
        setupViews();
        presenter.attachCompatActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_home);
    }

    @Override
    protected void injectDependencies() {
        AppInjector.get().inject(this);
        // When the region checker redirects, the activity finishes right after injection.
        if (regionChecker.redirectIfNeeded(this)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.onDestroy();
        }
        presenter.destroy();
        super.onDestroy();
    }

    public void onEvent(StoreFinderEvent event) {
        // Sends a cancelled result with request code 63 through onActivityResult, so the adapter
        // handles the event the same way as a cancelled activity result.
        onActivityResult(63, Activity.RESULT_CANCELED, null);
    }

    public void onEventMainThread(NearestStoreEvent event) {
        // Kept even without an adapter, so the next adapter built by showItems receives it.
        nearestStoreState = event.getState();
        if (adapter != null) {
            adapter.setNearestStoreState(nearestStoreState);
        }
    }

    public void onEventMainThread(PersistenceEvent event) {
        presenter.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.onPause();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Only the first onPostResume of this instance reaches the presenter, because the flag is
        // cleared right after.
        if (firstResume) {
            presenter.onFirstResume();
        }
        firstResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshIfNeeded();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The market id is written even when it is null. The list is written only when non-empty,
        // so restoreState skips restoreItems for an empty list.
        outState.putString(".market_id", marketId);
        if (items != null && !items.isEmpty()) {
            Parcelable[] array = new Parcelable[items.size()];
            for (int i = 0; i < items.size(); i++) {
                // HomeTeaser values go in as Parcelable, which is why restoreItems can cast each
                // one back.
                array[i] = items.get(i);
            }
            outState.putParcelableArray(".home_screen", array);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.refresh();
        // Paired with unregister in onStop, so bus events are delivered only while the activity is
        // started.
        eventBus.register(this);
        // showItems already starts a new adapter, so the isStarted check avoids starting it a
        // second time.
        if (adapter != null && !adapter.isStarted()) {
            adapter.onStart();
        }
        runLaunchCounter();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.onStop();
        }
        eventBus.unregister(this);
    }

    @Override
    public void showError(ContentLoadError error) {
        // Ends the spinner and re-enables the list that reloadData disabled. With existing items,
        // the error sits over the content, and showItems makes the list visible again.
        refreshController.setRefreshing(false);
        recyclerView.setEnabled(true);

        final boolean hasItems = hasContent();
        // The retry action runs reloadData, the same path used by pull-to-refresh.
        stateController.show(new ContentState(error, true, hasItems, ContentState.BannerType.CONTENT, view -> reloadData(), getTrackingCategory()));
        if (hasItems) {
            showItems(items);
        }
    }

    @Override
    public void showContent(HomeResponse response) {
        refreshController.setRefreshing(false);
        recyclerView.setEnabled(true);
        showItems(response.getTeasers());
    }

    @Override
    public void handleRating(boolean notYetRated, boolean horizontalTransform) {
        // The flag is stored even when the activity is closing; the dialog needs the activity
        // still open and horizontalTransform to be true.
        ratingManager.setNotYetRated(notYetRated);
        if (ActivityHelper.isClosing(this)) {
            return;
        }
        if (horizontalTransform) {
            ratingManager.showRatingDialog(this);
        }
    }

    private void attachPresenter() {
        presenter.attachActivity(this);
    }

    private void closeIfDuplicateLauncher() {
        // Finishes a second start from the launcher. That means an instance that is not the task
        // root, with a MAIN/LAUNCHER intent that lacks the relaunch extra.
        if (!isTaskRoot()
            && getIntent() != null && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
            && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)
            && !getIntent().hasExtra("relaunch.triggered.by.app")) {

            com.c.a.a.a_2.d(HomeActivity.class.getSimpleName(),
                "Closing HomeActivity as it has been started by another launcher even though app is already running");

            finish();
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollListener(new RefreshScrollListener(refreshLayout));
    }

    private void refreshIfNeeded() {
        if (adapter != null) {
            adapter.onResume();
        }

        // Reloads on resume when nothing is shown yet, the market id differs from the one used for
        // the last load, or an error view is up.
        if (items == null || items.isEmpty()
            || presenter.hasMarketChanged(marketId)
            || stateController.isErrorShown()) {

            reloadData();
        }
    }

    private void resetNearestStore() {
        nearestStoreState = new NearestStoreState(null, NearestStoreState.LoadState.LOADING);
    }

    private void reloadData() {
        // Records the market id before loading, so the next hasMarketChanged check compares
        // against this load. The list stays hidden and disabled until showContent or showError.
        marketId = presenter.getMarketId();
        refreshController.setRefreshing(true);
        recyclerView.setVisibility(View.GONE);
        recyclerView.setEnabled(false);
        resetNearestStore();
        stateController.hide();
        presenter.loadContent();
    }

    private void restoreItems(Bundle savedInstanceState) {
        Parcelable[] array = savedInstanceState.getParcelableArray(".home_screen");
        // A missing array leaves items null, and refreshIfNeeded then reloads on resume.
        if (array != null) {
            items = new ArrayList<>(array.length);
            for (Parcelable item : array) {
                items.add((HomeTeaser) item);
            }
            showItems(items);
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(".market_id")) {
            marketId = savedInstanceState.getString(".market_id");
        }
        if (savedInstanceState.containsKey(".home_screen")) {
            restoreItems(savedInstanceState);
        }
    }

    private void runLaunchCounter() {
        launchCounter.countLaunch(this, preferences);
    }

    private void setupRefresh() {
        refreshController = new RefreshController();
        // Pull-to-refresh tracks a reload action and then runs the same reloadData as retry and
        // resume.
        refreshController.setup(refreshLayout, () -> {
            trackAction(getString(R.string.tracking_action_reload));
            reloadData();
        });
    }

    private void setupViews() {
        setupRefresh();
        setupRecyclerView();
    }

    private void showItems(List<HomeTeaser> items) {
        this.items = items;

        // The old adapter is stopped and released before being replaced. The new one is resumed
        // and started at once, so it runs even when it is created mid-lifecycle.
        if (adapter != null) {
            adapter.onStop();
            adapter.release();
        }

        adapter = new HomeAdapter(this, items, nearestStoreState);
        adapter.onResume();
        adapter.onStart();
        adapter.setItemClickListener(new ItemClickListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private class ItemClickListener implements HomeAdapter.HomeItemClickListener {

        @Override
        public void onItemClick(HomeTeaser item) {
            // Items without a link are ignored. Tracking happens only when a tracking name is set,
            // but the link opens either way.
            if (item != null && item.getLink() != null) {

                if (!TextUtils.isEmpty(item.getTrackingName())) {
                    tracker.track(TrackingEventBuilder.forTeaser(item));
                }

                IntentFactory.openLink(HomeActivity.this, item.getLink());
            }
        }

    }

}
