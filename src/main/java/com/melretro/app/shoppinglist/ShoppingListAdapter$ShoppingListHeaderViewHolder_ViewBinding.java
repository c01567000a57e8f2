/*
 * Connects a ShoppingListHeaderViewHolder to its layout: the constructor finds the collapsed and
 * expanded arrow ImageViews and the section header TextView under the source view through
 * ButterKnife's required-view lookups, which fail when an id is missing, and unbind() releases all
 * three.
 */
package com.melretro.app.shoppinglist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ShoppingListAdapter$ShoppingListHeaderViewHolder_ViewBinding implements Unbinder {
  private ShoppingListAdapter.ShoppingListHeaderViewHolder target;

  public ShoppingListAdapter$ShoppingListHeaderViewHolder_ViewBinding(
    ShoppingListAdapter.ShoppingListHeaderViewHolder target, View source) {
    this.target = target;

    target.arrowCollapsed = Utils.findRequiredViewAsType(source, R.id.section_arrow_collapsed, "field 'arrowCollapsed'", ImageView.class);
    target.arrowExpanded = Utils.findRequiredViewAsType(source, R.id.section_arrow_expanded, "field 'arrowExpanded'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingListAdapter.ShoppingListHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind() throw rather than succeed
    // twice.
    this.target = null;

    target.arrowCollapsed = null;
    target.arrowExpanded = null;
    target.title = null;
  }
}
