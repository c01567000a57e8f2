/*
 * Connects PreScanActivity's errorView and root fields to views in the inflated layout and clears
 * them again on unbind. findRequiredView throws when an id is missing, and a second unbind throws
 * because target is already null.
 */
package com.melretro.app.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class PreScanActivity_ViewBinding implements Unbinder {
    private PreScanActivity target;

    public PreScanActivity_ViewBinding(PreScanActivity target, View source) {
        this.target = target;

        target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    public void unbind() {
        PreScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorView = null;
        target.root = null;
    }
}
