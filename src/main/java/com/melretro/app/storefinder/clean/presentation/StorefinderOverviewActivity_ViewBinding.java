/*
 * Binds the activity's two views by id, routes clicks on the current-location view to
 * onClickMyLocation, and clears these bindings on unbind.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StorefinderOverviewActivity_ViewBinding implements Unbinder {

    private StorefinderOverviewActivity target;
    private View clickableView;

    public StorefinderOverviewActivity_ViewBinding(StorefinderOverviewActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.current_location, "field 'currentLocation' and method 'onClickMyLocation'");
        target.currentLocation = view;
        clickableView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMyLocation();
            }
        });
        target.storefinderContent = Utils.findRequiredView(source, R.id.storefinder_content, "field 'storefinderContent'");
    }

    @Override
    public void unbind() {
        StorefinderOverviewActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.currentLocation = null;
        target.storefinderContent = null;
        // The listener is removed so the view no longer holds the activity.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
