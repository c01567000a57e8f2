/*
 * Shows regions between a header row at adapter position 0 and a footer row after the last region,
 * so region index i sits at adapter position i + 1. Only region rows are bound. They take their
 * indicator state from Region.isSelected and report taps as region indexes to a
 * RegionSelectionListener. The click listener also keeps the last tapped index in
 * selectedPosition, which it uses to refresh the rows involved.
 */
package com.melretro.app.market.region;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

class RegionPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Region> regions;
    private RegionSelectionListener listener;
    private int selectedPosition = -1;

    RegionPickerAdapter(Context context, List<Region> regions) {
        this.context = context;
        this.regions = regions;
    }

    @Override
    public int getItemCount() {
        // Regions plus a header and a footer row
        if (regions != null && !regions.isEmpty()) {
            // Three regions give 5 rows: header at 0, regions at 1 to 3, footer at 4. A null or
            // empty list shows no header or footer either.
            return regions.size() + 2;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 0: header, 1: region entry, 2: footer
        if (position == 0) {
            return 0;
        } else if (position > regions.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int adapterPosition) {
        // Header and footer rows have no content to bind.
        if (adapterPosition < 1) {
            return;
        } else if (adapterPosition > regions.size()) {
            return;
        }

        // Turns the adapter position into a region index: adapter position 2 binds regions.get(1).
        int position = adapterPosition - 1;
        bindRegionItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.region_picker_header_item, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.region_picker_footer_item, parent, false);
            return new FooterViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.region_picker_entry_item, parent, false);
            return new ItemViewHolder(view);
        }
    }

    private void bindRegionItem(ItemViewHolder holder, int position) {
        Region region = regions.get(position);
        holder.regionName.setText(region.getName());
        // The indicator follows the Region's own flag, not selectedPosition.
        holder.selected.setSelected(region.isSelected());

        // Each listener captures the region index at bind time. A row rebound after
        // notifyItemChanged gets a fresh listener.
        holder.selected.setOnClickListener(new ItemClickListener(position));
        holder.itemView.setOnClickListener(new ItemClickListener(position));
    }


    void setListener(RegionSelectionListener listener) {
        this.listener = listener;
    }

    interface RegionSelectionListener {
        void onRegionSelected(int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_region_name)
        TextView regionName;

        @BindView(R.id.selected)
        ImageView selected;

        /**
         * Holds the same view as RecyclerView.ViewHolder's own itemView.
         */
        private final View itemView;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private final int position;

        ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The listener runs first, so the owner can update region state before the rows are
            // redrawn.
            if (listener != null) {
                listener.onRegionSelected(position);
            }
            // Adapter positions are the index plus 1 because of the header. The previously tapped
            // row is refreshed before selectedPosition takes the new index.
            if (RegionPickerAdapter.this.selectedPosition > -1) {
                notifyItemChanged(RegionPickerAdapter.this.selectedPosition + 1);
            }

            notifyItemChanged(position + 1);
            if (RegionPickerAdapter.this.selectedPosition > -1) {
                notifyItemChanged(RegionPickerAdapter.this.selectedPosition + 1);
            }
            RegionPickerAdapter.this.selectedPosition = position;
        }
    }
}
