/*
 * Connects a ShoppingListItemViewHolder to the views of one item row. The constructor resolves
 * every field with ButterKnife's required lookups under the source view, so an id missing from the
 * layout fails at construction rather than at first use. unbind() clears the stored target first
 * and then nulls each field, so the holder keeps no view references afterwards and a second call
 * throws.
 */
package com.melretro.app.shoppinglist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ShoppingListAdapter$ShoppingListItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingListAdapter.ShoppingListItemViewHolder target;

  public ShoppingListAdapter$ShoppingListItemViewHolder_ViewBinding(
    ShoppingListAdapter.ShoppingListItemViewHolder target, View source) {
    this.target = target;

    // btnMore is bound to R.id.C1_product_info; the field name and the id differ, so a layout
    // change has to keep this id for the lookup to succeed.
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.C1_product_info, "field 'btnMore'", ImageView.class);
    target.chkDone = Utils.findRequiredViewAsType(source, R.id.img_item_done, "field 'chkDone'", ImageView.class);
    // chkDoneContainer is only checked as a ViewGroup, so any container type in the layout
    // satisfies it.
    target.chkDoneContainer = Utils.findRequiredViewAsType(source, R.id.img_item_done_container, "field 'chkDoneContainer'", ViewGroup.class);
    target.productAmount = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'productAmount'", TextView.class);
    target.productAsterisk = Utils.findRequiredViewAsType(source, R.id.product_asterisk, "field 'productAsterisk'", TextView.class);
    // productInfoAnchor, separatorAmount and thumbnailContainer use the untyped lookup, so any
    // View subclass in the layout is accepted for them.
    target.productInfoAnchor = Utils.findRequiredView(source, R.id.product_info_anchor, "field 'productInfoAnchor'");
    target.productInfoContainer = Utils.findRequiredViewAsType(source, R.id.product_info_container, "field 'productInfoContainer'", LinearLayout.class);
    target.separatorAmount = Utils.findRequiredView(source, R.id.separator_amount, "field 'separatorAmount'");
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.thumbnailContainer = Utils.findRequiredView(source, R.id.thumbnail_container, "field 'thumbnailContainer'");
    target.txtBasePrice = Utils.findRequiredViewAsType(source, R.id.base_price, "field 'txtBasePrice'", TextView.class);
    target.txtFormerPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'txtFormerPrice'", TextView.class);
    target.txtGroupHeader = Utils.findRequiredViewAsType(source, R.id.txt_group_header, "field 'txtGroupHeader'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'txtPrice'", TextView.class);
    target.txtPriceText = Utils.findRequiredViewAsType(source, R.id.product_price_text, "field 'txtPriceText'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy is needed because this.target is cleared before the fields are nulled.
    ShoppingListAdapter.ShoppingListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list has to name the same fields as the constructor, otherwise a field would keep its
    // view after unbind.
    target.btnMore = null;
    target.chkDone = null;
    target.chkDoneContainer = null;
    target.productAmount = null;
    target.productAsterisk = null;
    target.productInfoAnchor = null;
    target.productInfoContainer = null;
    target.separatorAmount = null;
    target.thumbnail = null;
    target.thumbnailContainer = null;
    target.txtBasePrice = null;
    target.txtFormerPrice = null;
    target.txtGroupHeader = null;
    target.txtPrice = null;
    target.txtPriceText = null;
    target.txtQuantity = null;
    target.txtTitle = null;
  }
}
