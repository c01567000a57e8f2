/*
 * Binds `ShoppingListViewManager`'s three view fields by id inside a given root view and clears
 * them again in `unbind`. Any missing or mistyped view makes `Utils.findRequired…` throw during
 * construction.
 */
package com.melretro.app.shoppinglist;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ShoppingListViewManager_ViewBinding implements Unbinder {

  private ShoppingListViewManager activity;

  public ShoppingListViewManager_ViewBinding(ShoppingListViewManager activity, View applicationActivity) {
    this.activity = activity;
    activity.addCustomItemFAB = Utils.findRequiredViewAsType(applicationActivity, R.id.addCustomItem, "field 'addCustomItemFAB'", FloatingActionButton.class);
    activity.container = Utils.findRequiredView(applicationActivity, R.id.container, "field 'container'");
    activity.list = Utils.findRequiredViewAsType(applicationActivity, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingListViewManager activity = this.activity;
    // A second `unbind` throws instead of silently passing; the reference is cleared before the
    // fields are nulled.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.addCustomItemFAB = null;
    activity.container = null;
    activity.list = null;
  }
}
