/*
 * Connects a StoreLoadingViewManager to its loading overlay and spinner, found in a source view,
 * and sets both to null on unbind.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StoreLoadingViewManager_ViewBinding implements Unbinder {
  private StoreLoadingViewManager target;

  public StoreLoadingViewManager_ViewBinding(StoreLoadingViewManager target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    // Throws if the spinner is missing or is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_spinner_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StoreLoadingViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.loadingView = null;
    target.progressBar = null;
  }
}
