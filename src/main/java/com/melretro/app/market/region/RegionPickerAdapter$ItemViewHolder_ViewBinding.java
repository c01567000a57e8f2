/*
 * Fills a region row holder's name text and selection indicator from the row view by id. Each
 * lookup throws with the field name if the view is missing or has the wrong type. unbind clears
 * both fields and may run only once.
 */
package com.melretro.app.market.region;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class RegionPickerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private RegionPickerAdapter.ItemViewHolder target;

    public RegionPickerAdapter$ItemViewHolder_ViewBinding(RegionPickerAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.regionName = Utils.findRequiredViewAsType(source, R.id.txt_region_name, "field 'regionName'", TextView.class);
        target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
    }

    @Override
    public void unbind() {
        RegionPickerAdapter.ItemViewHolder target = this.target;
        // A second unbind throws because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.regionName = null;
        target.selected = null;
    }
}
