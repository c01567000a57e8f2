/*
 * Adapts the teasers that HomePresenter builds to a RecyclerView, using each teaser's type as the
 * view type. A SparseArray maps the three row types (slider, store finder, nearest store) to one
 * manager each. Creating, binding, recycling and detaching a row go to the manager for its type.
 * The screen's lifecycle calls go to all three managers. The nearest store manager is also kept in
 * its own field so that state updates and activity results can reach it directly.
 */
package com.melretro.app.home;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.home.items.HomeItemManager;
import com.melretro.app.home.items.SliderViewManager;
import com.melretro.app.home.items.StoreFinderViewManager;
import com.melretro.app.home.neareststore.clean.presentation.NearestStoreViewManager;
import com.melretro.app.home.neareststore.clean.presentation.model.NearestStoreState;
import com.melretro.app.navigation.HomeTeaser;

import java.util.List;

/**
 * The teasers of the home screen, each kind bound by its item manager. The managers follow the
 * screen's lifecycle through this adapter.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeItemManager.HomeItemViewHolder> {

    public interface HomeItemClickListener {
        void onItemClick(HomeTeaser item);
    }

    private final List<HomeTeaser> items;
    /**
     * Keyed by HomeTeaser type. Every type that occurs in items needs an entry here, because
     * onCreateViewHolder and onBindViewHolder call the looked-up manager without a null check.
     */
    private final SparseArray<HomeItemManager> managers = new SparseArray<>();
    /**
     * This is the same instance that is stored in managers under TYPE_NEAREST_STORE.
     */
    private final NearestStoreViewManager nearestStoreManager;
    private HomeItemClickListener clickListener;
    /**
     * Set by onStart, cleared by onStop, and read only through isStarted.
     */
    private boolean started;

    public HomeAdapter(Activity activity, List<HomeTeaser> items, NearestStoreState nearestStoreState) {
        this.items = items;
        // Each manager is created once per adapter and serves every row of its type, so any state
        // it holds is shared across those rows.
        nearestStoreManager = new NearestStoreViewManager(activity, nearestStoreState);
        managers.put(HomeTeaser.TYPE_SLIDER, new SliderViewManager(activity));
        managers.put(HomeTeaser.TYPE_STORE_FINDER, new StoreFinderViewManager(activity));
        managers.put(HomeTeaser.TYPE_NEAREST_STORE, nearestStoreManager);
    }

    public void setItemClickListener(HomeItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Shows the new state of the nearest store teaser. */
    public void setNearestStoreState(NearestStoreState state) {
        nearestStoreManager.setViewState(state);
        // Scans all positions because the teaser can sit anywhere in the list. notifyItemChanged
        // leads to onBindViewHolder, which binds through the manager that now holds the new state.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == HomeTeaser.TYPE_NEAREST_STORE) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type is the teaser type, RecyclerView only reuses a holder for a teaser
        // of the same kind.
        return items.get(position).getType();
    }

    @Override
    public HomeItemManager.HomeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return managers.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(HomeItemManager.HomeItemViewHolder holder, int position) {
        HomeTeaser teaser = items.get(position);
        managers.get(teaser.getType()).bind(holder, teaser, clickListener);
    }

    @Override
    public void onViewRecycled(HomeItemManager.HomeItemViewHolder holder) {
        // A holder's view type is the type it was created for, so this finds the manager that
        // created it. The null check skips types without a manager.
        HomeItemManager manager = managers.get(holder.getItemViewType());
        if (manager != null) {
            manager.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(HomeItemManager.HomeItemViewHolder holder) {
        HomeItemManager manager = managers.get(holder.getItemViewType());
        if (manager != null) {
            manager.onViewDetached(holder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is created or bound.
        return items == null ? 0 : items.size();
    }

    public boolean isStarted() {
        return started;
    }

    public void onStart() {
        started = true;
        // For each manager, onStart comes before onAttach. onStop reverses the order, calling
        // onDetach before onStop.
        for (int i = 0; i < managers.size(); i++) {
            managers.valueAt(i).onStart();
            managers.valueAt(i).onAttach();
        }
    }

    public void onStop() {
        started = false;
        for (int i = 0; i < managers.size(); i++) {
            managers.valueAt(i).onDetach();
            managers.valueAt(i).onStop();
        }
    }

    public void onResume() {
        for (int i = 0; i < managers.size(); i++) {
            managers.valueAt(i).onResume();
        }
    }

    public void onPause() {
        for (int i = 0; i < managers.size(); i++) {
            managers.valueAt(i).onPause();
        }
    }

    /**
     * This does not reset started; that is done only by onStop.
     */
    public void onDestroy() {
        for (int i = 0; i < managers.size(); i++) {
            managers.valueAt(i).onDestroy();
        }
    }

    /** Lets go of the managers' views, e.g. the map of the nearest store. */
    public void release() {
        // For each manager, release runs first and then onViewDestroyed.
        for (int i = 0; i < managers.size(); i++) {
            managers.valueAt(i).release();
            managers.valueAt(i).onViewDestroyed();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the nearest store manager receives activity results; the other managers never see
        // them.
        nearestStoreManager.onActivityResult(requestCode, resultCode, data);
    }
}
