/*
 * Builds and fills list rows for search results, using the same row layout as district rows.
 * createViewHolder inflates that layout into a ViewHolder that binds its name view when it is
 * built. bindViewHolder casts the holder and item to their result types, shows the name, and
 * attaches a click handler that passes the ResultItem to the listener from setListener.
 */
package com.melretro.app.storefinder.clean.presentation.search.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.storefinder.clean.presentation.search.SearchItemBuilder;
import com.melretro.app.storefinder.clean.presentation.search.SearchViewHolder;
import com.melretro.app.storefinder.clean.presentation.search.model.SearchItem;
import com.melretro.app.storefinder.clean.presentation.search.result.model.ResultItem;

import de.lorbevik.business.android.aldi_de.R;

public class SearchBuilder implements SearchItemBuilder {

    /**
     * Null until setListener is called, and clicks then do nothing. The click lambda reads this
     * field when the row is tapped, not when it is bound.
     */
    private SearchResultContract.SearchItemListener listener;

    @Override
    public SearchViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.storefinder_search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(SearchViewHolder viewHolder, SearchItem searchItem, int position) {
        ResultItem item = (ResultItem) searchItem;
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.txtName.setText(item.getName());
        // The handler is replaced on each bind, so a recycled row reports only the item it
        // currently shows.
        holder.itemView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onItemSelected(item);
            }
        });
    }

    void setListener(SearchResultContract.SearchItemListener mListener) {
        this.listener = mListener;
    }

    static class ViewHolder extends SearchViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
