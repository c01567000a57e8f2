/*
 * Looks up the store-finder holder's message text view by id and type, and clears it on unbind. A
 * second unbind throws IllegalStateException because the target reference is nulled on the first
 * call.
 */
package com.melretro.app.home.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StoreFinderViewManager$StorefinderViewHolder_ViewBinding implements Unbinder {
  private StoreFinderViewManager.StorefinderViewHolder target;

  public StoreFinderViewManager$StorefinderViewHolder_ViewBinding(
      StoreFinderViewManager.StorefinderViewHolder target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreFinderViewManager.StorefinderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}
