/*
 * Fills a country row holder's icon, name text and selection indicator from the row view by id.
 * Each lookup throws, naming the field, if the view is absent or of the wrong type.
 */
package com.melretro.app.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class MarketSelectionAdapter$CountryViewHolder_ViewBinding implements Unbinder {
    private MarketSelectionAdapter.CountryViewHolder target;

    public MarketSelectionAdapter$CountryViewHolder_ViewBinding(MarketSelectionAdapter.CountryViewHolder target, View source) {
        this.target = target;

        target.marketIcon = Utils.findRequiredViewAsType(source, R.id.img_market_icon, "field 'marketIcon'", ImageView.class);
        target.marketName = Utils.findRequiredViewAsType(source, R.id.txt_market_name, "field 'marketName'", TextView.class);
        // marketRadio is an ImageView whose selected state the adapter toggles; it is not a
        // RadioButton.
        target.marketRadio = Utils.findRequiredViewAsType(source, R.id.btn_market_selected, "field 'marketRadio'", ImageView.class);
    }

    @Override
    public void unbind() {
        MarketSelectionAdapter.CountryViewHolder target = this.target;
        // Unbinding works once: the target reference is dropped first, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.marketIcon = null;
        target.marketName = null;
        target.marketRadio = null;
    }
}
