/*
 * Fills the nearest-store holder's view fields from an inflated item view and later clears them
 * again. The constructor looks up each view by id under source and stores it on the target holder.
 * unbind nulls those same fields and drops the target, so it can run only once per binding.
 */
package com.melretro.app.home.neareststore.clean.presentation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import de.lorbevik.business.android.aldi_de.R;

public class NearestStoreViewManager$NearestStoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  private NearestStoreViewManager.NearestStoreViewHolder target;

  public NearestStoreViewManager$NearestStoreViewHolder_ViewBinding(
      NearestStoreViewManager.NearestStoreViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has the wrong type, naming the quoted field.
    target.title = Utils.findRequiredViewAsType(source, com.facebook.core.R.id.title, "field 'title'", TextView.class);
    target.openingHours = Utils.findRequiredViewAsType(source, R.id.opening_hours, "field 'openingHours'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", TextView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // Background and loading are bound as plain View, so no type check applies.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    NearestStoreViewManager.NearestStoreViewHolder target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.openingHours = null;
    target.city = null;
    target.zip = null;
    target.street = null;
    target.mapView = null;
    target.background = null;
    target.loadingView = null;
    target.name = null;
  }
}
