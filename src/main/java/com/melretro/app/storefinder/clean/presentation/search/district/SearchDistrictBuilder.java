/*
 * Builds and fills list rows for district search results. createViewHolder inflates the shared
 * search item layout into a ViewHolder that binds its name view on construction. bindViewHolder
 * casts the generic holder and item to their district types, shows the name, and sets a row click
 * handler that passes the district to the listener from setListener.
 */
package com.melretro.app.storefinder.clean.presentation.search.district;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.storefinder.clean.presentation.search.SearchItemBuilder;
import com.melretro.app.storefinder.clean.presentation.search.SearchViewHolder;
import com.melretro.app.storefinder.clean.presentation.search.model.SearchItem;
import com.melretro.app.storefinder.clean.presentation.search.district.model.DistrictItem;

import de.lorbevik.business.android.aldi_de.R;

public class SearchDistrictBuilder implements SearchItemBuilder {

    /**
     * Stays null until setListener is called, and clicks do nothing while it is null. The click
     * lambda reads this field when the row is tapped, so a listener set later still reaches rows
     * that are already bound.
     */
    private DistrictSearchContract.DistrictListener listener;

    @Override
    public SearchViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.storefinder_search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(SearchViewHolder viewHolder, SearchItem searchItem, int position) {
        // Throws ClassCastException unless the holder came from createViewHolder here and the item
        // is a DistrictItem.
        ViewHolder holder = (ViewHolder) viewHolder;
        DistrictItem item = (DistrictItem) searchItem;
        holder.txtDistrictName.setText(item.getName());
        holder.itemView.setOnClickListener((v) -> {
            if (listener != null)
                listener.onDistrictSelected(item);
        });
    }

    void setListener(DistrictSearchContract.DistrictListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends SearchViewHolder {
        @BindView(R.id.txt_name)
        TextView txtDistrictName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
