/*
 * Binds the activity's loading view, market list and root view group from the source view by id.
 * Each lookup fails with a message naming the field if the view is missing or has the wrong type.
 * unbind clears the three fields and may run only once.
 */
package com.melretro.app.market;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class MarketSelectionActivity_ViewBinding implements Unbinder {
    private MarketSelectionActivity target;

    public MarketSelectionActivity_ViewBinding(MarketSelectionActivity target, View source) {
        this.target = target;

        target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
        target.marketList = Utils.findRequiredViewAsType(source, R.id.market_list, "field 'marketList'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_market_selection, "field 'rootView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        MarketSelectionActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.marketList = null;
        target.rootView = null;
    }
}
