/*
 * Fills the thirteen view fields of a ShoppingListItemEditViewHolder from an inflated item row,
 * and empties them again. The constructor looks up each view in source by its resource id and
 * stores it on the target holder. unbind() drops the target reference first and then nulls every
 * field, so a second call finds no target and throws.
 */
package com.melretro.app.shoppinglist.edit;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ShoppingListEditAdapter$ShoppingListItemEditViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind(); null means the fields were already cleared.
     */
    private ShoppingListEditAdapter.ShoppingListItemEditViewHolder target;

    /**
     * Typed lookups throw when the id is absent or the view has another class. thumbnailContainer
     * and separatorAmount are fetched as plain View, so any view type with those ids is accepted.
     */
    public ShoppingListEditAdapter$ShoppingListItemEditViewHolder_ViewBinding(ShoppingListEditAdapter.ShoppingListItemEditViewHolder target, View source) {
        this.target = target;

        target.txtGroupHeader = Utils.findRequiredViewAsType(source, R.id.txt_group_header, "field 'txtGroupHeader'", TextView.class);
        target.chkChecked = Utils.findRequiredViewAsType(source, R.id.img_item_checked, "field 'chkChecked'", AppCompatCheckBox.class);
        target.productAsterisk = Utils.findRequiredViewAsType(source, R.id.product_asterisk, "field 'productAsterisk'", TextView.class);
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.thumbnailContainer = Utils.findRequiredView(source, R.id.thumbnail_container, "field 'thumbnailContainer'");
        target.txtBasePrice = Utils.findRequiredViewAsType(source, R.id.base_price, "field 'txtBasePrice'", TextView.class);
        target.txtFormerPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'txtFormerPrice'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'txtPrice'", TextView.class);
        target.txtPriceText = Utils.findRequiredViewAsType(source, R.id.product_price_text, "field 'txtPriceText'", TextView.class);
        target.productAmount = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'productAmount'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
        target.separatorAmount = Utils.findRequiredView(source, R.id.separator_amount, "field 'separatorAmount'");
    }

    @Override
    public void unbind() {
        ShoppingListEditAdapter.ShoppingListItemEditViewHolder target = this.target;
        // A second unbind() sees the null stored just below and fails with IllegalStateException
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtGroupHeader = null;
        target.chkChecked = null;
        target.productAsterisk = null;
        target.thumbnail = null;
        target.thumbnailContainer = null;
        target.txtBasePrice = null;
        target.txtFormerPrice = null;
        target.txtPrice = null;
        target.txtPriceText = null;
        target.productAmount = null;
        target.txtTitle = null;
        target.txtQuantity = null;
        target.separatorAmount = null;
    }
}
