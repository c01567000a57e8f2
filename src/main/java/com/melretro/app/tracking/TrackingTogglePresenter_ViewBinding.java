/*
 * Connects the tracking presenter to its switch: the constructor finds the required
 * switch_tracking view in the source and stores it in trackingSwitch, and unbind clears it.
 */
package com.melretro.app.tracking;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class TrackingTogglePresenter_ViewBinding implements Unbinder {
  private TrackingTogglePresenter target;

  public TrackingTogglePresenter_ViewBinding(TrackingTogglePresenter target, View source) {
    this.target = target;

    target.trackingSwitch = Utils.findRequiredViewAsType(source, R.id.switch_tracking, "field 'trackingSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    TrackingTogglePresenter target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackingSwitch = null;
  }
}
