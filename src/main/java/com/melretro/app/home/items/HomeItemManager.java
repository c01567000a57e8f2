/*
 * Defines the per-type row contract that HomeAdapter calls. The adapter's create and bind calls go
 * to one manager. Its start, stop, resume, pause, destroy and release calls reach every manager,
 * whether or not a row of that type is on screen.
 */
package com.melretro.app.home.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.home.HomeAdapter;
import com.melretro.app.navigation.HomeTeaser;

/**
 * Creates and binds the rows of one kind of home teaser and follows the screen's lifecycle.
 */
public interface HomeItemManager {

    class HomeItemViewHolder extends RecyclerView.ViewHolder {
        public HomeItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    HomeItemViewHolder createViewHolder(ViewGroup parent);

    void bind(HomeItemViewHolder holder, HomeTeaser teaser, HomeAdapter.HomeItemClickListener clickListener);

    /**
     * By default this forwards to recycle, so an implementation can override whichever of the two
     * it needs.
     */
    default void onViewRecycled(HomeItemViewHolder holder) {
        recycle();
    }

    default void recycle() {
    }

    default void onViewDetached(HomeItemViewHolder holder) {
    }

    /**
     * HomeAdapter.release calls this right after release on the same manager.
     */
    default void onViewDestroyed() {
    }

    default void release() {
    }

    /**
     * HomeAdapter.onStart calls this right after onStart, and onDetach runs before onStop.
     */
    default void onAttach() {
    }

    default void onDetach() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onDestroy() {
    }
}
