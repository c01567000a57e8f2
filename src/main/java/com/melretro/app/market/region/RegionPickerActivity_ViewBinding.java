/*
 * Binds the picker's toolbar, region list, footer and activate button by id. The button is wired
 * to onActivateClick through ButterKnife's debouncing listener, which filters rapid repeat clicks.
 * The button view is kept separately so that unbind can remove its listener after clearing the
 * fields. unbind throws if it is called twice.
 */
package com.melretro.app.market.region;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class RegionPickerActivity_ViewBinding implements Unbinder {
    private RegionPickerActivity target;

    private View activateButtonView;

    public RegionPickerActivity_ViewBinding(final RegionPickerActivity target, View source) {
        this.target = target;

        View view;
        // The error text names both the field and the method, because a missing button breaks
        // both.
        view = Utils.findRequiredView(source, R.id.btn_activate, "field 'btnActivate' and method 'onActivateClick'");
        target.btnActivate = view;
        activateButtonView = view;
        // target is final so the anonymous listener can call back into the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onActivateClick();
            }
        });
        target.footer = Utils.findRequiredView(source, R.id.footer, "field 'footer'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        RegionPickerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnActivate = null;
        target.footer = null;
        target.recyclerView = null;
        target.toolbar = null;

        // Removing the listener drops its captured reference to the activity.
        activateButtonView.setOnClickListener(null);
        activateButtonView = null;
    }
}
