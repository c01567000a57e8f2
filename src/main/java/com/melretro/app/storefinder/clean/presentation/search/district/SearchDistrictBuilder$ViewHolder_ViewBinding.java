/*
 * Connects the district row holder to its name text view: the constructor finds the required
 * txt_name view in the row and stores it, and unbind drops that reference.
 */
package com.melretro.app.storefinder.clean.presentation.search.district;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class SearchDistrictBuilder$ViewHolder_ViewBinding implements Unbinder {
  private SearchDistrictBuilder.ViewHolder target;

  public SearchDistrictBuilder$ViewHolder_ViewBinding(SearchDistrictBuilder.ViewHolder target, View source) {
    this.target = target;

    target.txtDistrictName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtDistrictName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchDistrictBuilder.ViewHolder target = this.target;
    // Unbinding works once; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDistrictName = null;
  }
}
