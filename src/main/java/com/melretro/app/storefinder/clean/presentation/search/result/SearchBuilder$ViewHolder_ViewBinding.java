/*
 * Connects the search result row holder to its name text view: the constructor fetches the
 * required txt_name view from the row into txtName, and unbind sets it back to null.
 */
package com.melretro.app.storefinder.clean.presentation.search.result;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class SearchBuilder$ViewHolder_ViewBinding implements Unbinder {
  private SearchBuilder.ViewHolder target;

  public SearchBuilder$ViewHolder_ViewBinding(SearchBuilder.ViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchBuilder.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
