/*
 * Connects a StoreFeatureLegendController to its legend LinearLayout, found in a source view, and
 * sets that field to null on unbind.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StoreFeatureLegendController_ViewBinding implements Unbinder {
  private StoreFeatureLegendController target;

  public StoreFeatureLegendController_ViewBinding(StoreFeatureLegendController target,
      View source) {
    this.target = target;

    // Throws if the source has no legend view of type LinearLayout.
    target.legendContainer = Utils.findRequiredViewAsType(source, R.id.legend, "field 'legendContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreFeatureLegendController target = this.target;
    // Guards against unbinding twice: target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.legendContainer = null;
  }
}
