/*
 * Fills a dialog region row holder's name text and selection indicator by id; the name is looked
 * up under txt_market_name. Each lookup throws if the view is missing or of the wrong type. unbind
 * clears both fields and may run only once.
 */
package com.melretro.app.market.region;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class RegionPickerDialogAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private RegionPickerDialogAdapter.ItemViewHolder target;

    public RegionPickerDialogAdapter$ItemViewHolder_ViewBinding(RegionPickerDialogAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.regionName = Utils.findRequiredViewAsType(source, R.id.txt_market_name, "field 'regionName'", TextView.class);
        target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
    }

    @Override
    public void unbind() {
        RegionPickerDialogAdapter.ItemViewHolder target = this.target;
        // A repeated unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.regionName = null;
        target.selected = null;
    }
}
