/*
 * Connects a StoreErrorViewManager to its root and content views, looked up in a source view, and
 * clears those fields again on unbind.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StoreErrorViewManager_ViewBinding implements Unbinder {
  private StoreErrorViewManager target;

  public StoreErrorViewManager_ViewBinding(StoreErrorViewManager target, View source) {
    this.target = target;

    // Both lookups are required, so a layout that lacks either id makes construction throw instead
    // of leaving a null field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view_storefinder, "field 'rootView'", ViewGroup.class);
    target.storefinderContent = Utils.findRequiredView(source, R.id.storefinder_content, "field 'storefinderContent'");
  }

  @Override
  public void unbind() {
    StoreErrorViewManager target = this.target;
    // A second unbind throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.storefinderContent = null;
  }
}
