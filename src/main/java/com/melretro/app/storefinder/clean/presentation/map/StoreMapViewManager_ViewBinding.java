/*
 * Sets up StoreMapViewManager's mapView for ButterKnife. The constructor finds the view with id
 * map under the source view and fails if it is missing or not a MapView. unbind clears the field
 * and throws if called again.
 */
package com.melretro.app.storefinder.clean.presentation.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import de.lorbevik.business.android.aldi_de.R;

public class StoreMapViewManager_ViewBinding implements Unbinder {
  private StoreMapViewManager target;

  public StoreMapViewManager_ViewBinding(StoreMapViewManager target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    StoreMapViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
