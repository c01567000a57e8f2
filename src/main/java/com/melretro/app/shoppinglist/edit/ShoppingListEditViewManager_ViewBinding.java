/*
 * Binds the container and list fields of ShoppingListEditViewManager to views under a source view,
 * and clears them again on unbind.
 */
package com.melretro.app.shoppinglist.edit;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ShoppingListEditViewManager_ViewBinding implements Unbinder {
  private ShoppingListEditViewManager target;

  public ShoppingListEditViewManager_ViewBinding(ShoppingListEditViewManager target, View source) {
    this.target = target;

    // Both lookups are required, so a layout that lacks either id fails here at binding time.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingListEditViewManager target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.list = null;
  }
}
