/*
 * Sets up the three views StorefinderSearchActivity needs for ButterKnife: the list as a
 * RecyclerView, the loading view as a plain View and the root as a ViewGroup. Each must exist
 * under the source view with that type.
 */
package com.melretro.app.storefinder.clean.presentation.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StorefinderSearchActivity_ViewBinding implements Unbinder {
  private StorefinderSearchActivity target;

  public StorefinderSearchActivity_ViewBinding(StorefinderSearchActivity target, View source) {
    this.target = target;

    target.listSearch = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'listSearch'", RecyclerView.class);
    target.loadingSpinner = Utils.findRequiredView(source, R.id.loading, "field 'loadingSpinner'");
    target.searchRoot = Utils.findRequiredViewAsType(source, R.id.search_root, "field 'searchRoot'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StorefinderSearchActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSearch = null;
    target.loadingSpinner = null;
    target.searchRoot = null;
  }
}
