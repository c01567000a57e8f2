/*
 * Connects a StoreFeaturesController to the features container found in a source view, and clears
 * it on unbind.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StoreFeaturesController_ViewBinding implements Unbinder {
  private StoreFeaturesController target;

  public StoreFeaturesController_ViewBinding(StoreFeaturesController target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ViewGroup.
    target.featureContainer = Utils.findRequiredViewAsType(source, R.id.container_store_features, "field 'featureContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StoreFeaturesController target = this.target;
    // Throws if an earlier call has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featureContainer = null;
  }
}
