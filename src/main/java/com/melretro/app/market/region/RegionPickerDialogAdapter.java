/*
 * Supplies rows for a region dialog from a list of regions. A row shows as selected when its
 * Region says so or when its position equals the index given at construction. Rows are inflated
 * only when no recycled view is passed in; each view's holder is kept in its tag.
 */
package com.melretro.app.market.region;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

class RegionPickerDialogAdapter extends ArrayAdapter<Region> {

    private final Activity activity;
    private final List<Region> regions;
    private int selectedIndex = -1;

    RegionPickerDialogAdapter(Activity activity, List<Region> regions, int selectedPosition) {
        super(activity, R.layout.market_selection_region_item, regions);

        this.activity = activity;
        this.regions = regions;
        this.selectedIndex = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows instead of failing.
        return regions == null || regions.isEmpty() ? 0 : regions.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ItemViewHolder holder;

        // A fresh view gets a new holder stored as its tag. A recycled view reuses that tag, which
        // works because only this method creates the views.
        if (v == null) {
            v = activity.getLayoutInflater().inflate(R.layout.market_selection_region_item, parent, false);
            holder = new ItemViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ItemViewHolder) v.getTag();
        }

        Region region = regions.get(position);
        // A null entry leaves a recycled row showing whatever it last displayed.
        if (region != null) {
            holder.regionName.setText(region.getName());
            // With selectedPosition 2, row 2 is marked even if its Region is not flagged. An index
            // of -1 marks no row by position.
            holder.selected.setSelected(region.isSelected() || selectedIndex == position);
        }

        return v;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_market_name)
        TextView regionName;

        @BindView(R.id.selected)
        ImageView selected;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
