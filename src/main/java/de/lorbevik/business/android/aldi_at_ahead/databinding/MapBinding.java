/*
 * Base binding for a layout whose only bound view is a MapView, kept in the public final field
 * mapView. A subclass looks it up and passes it, with the local field count, to ViewDataBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MapBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.gms.maps.MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }
}
