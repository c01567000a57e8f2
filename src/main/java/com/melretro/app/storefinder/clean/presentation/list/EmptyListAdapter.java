/*
 * Gives a RecyclerView an adapter that reports zero rows, so the list stays blank while stores
 * load; the holder and bind methods only fulfil the adapter contract.
 */
package com.melretro.app.storefinder.clean.presentation.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list without rows, shown while stores load.
 */
class EmptyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not reached while getItemCount returns 0; a bare View keeps the holder valid.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
