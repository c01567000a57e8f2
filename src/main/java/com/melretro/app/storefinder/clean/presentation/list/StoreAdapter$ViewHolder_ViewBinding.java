/*
 * Fills a StoreAdapter row holder's four fields by finding each view by id in the row's item view,
 * and nulls them on unbind. filterContainer is taken as a plain View and the other three as
 * TextViews; a missing id or a wrong type makes the lookup throw with the field's name. Calling
 * unbind twice throws IllegalStateException because the first call clears the target.
 */
package com.melretro.app.storefinder.clean.presentation.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StoreAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private StoreAdapter.ViewHolder target;


    public StoreAdapter$ViewHolder_ViewBinding(StoreAdapter.ViewHolder target, View source)
    {
        this.target = target;

        target.filterContainer = Utils.findRequiredView(source, R.id.B1_filterInfo, "field 'filterContainer'");
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.B1_storeAddress, "field 'storeAddress'", TextView.class);
        target.storeDistance = Utils.findRequiredViewAsType(source, R.id.B1_distance, "field 'storeDistance'", TextView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.B1_storeName, "field 'storeName'", TextView.class);
    }


    public void unbind()
    {
        StoreAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterContainer = null;
        target.storeAddress = null;
        target.storeDistance = null;
        target.storeName = null;
    }
}
