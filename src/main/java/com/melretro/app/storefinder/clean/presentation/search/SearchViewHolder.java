/*
 * A plain RecyclerView holder for search rows; builders create it and bind data to its item view.
 */
package com.melretro.app.storefinder.clean.presentation.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    public SearchViewHolder(View itemView) {
        super(itemView);
    }
}
