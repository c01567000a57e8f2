/*
 * Assigns each view field of EditAndDetailsProductActivity by looking up its resource id in the
 * source view, and clears those fields again on unbind. Construction and unbind are meant to
 * happen once each, in that order.
 */
package com.melretro.app.shoppinglist.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.PlusMinusButton;

import de.lorbevik.business.android.aldi_de.R;

public class EditAndDetailsProductActivity_ViewBinding implements Unbinder {
    private EditAndDetailsProductActivity target;

    public EditAndDetailsProductActivity_ViewBinding(EditAndDetailsProductActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and its
        // message names the field, so layout and field types must stay in step.
        target.containerProductDetails = Utils.findRequiredViewAsType(source, R.id.container_product_details, "field 'containerProductDetails'", FrameLayout.class);
        target.plusMinusButton = Utils.findRequiredViewAsType(source, R.id.plus_minus_container, "field 'plusMinusButton'", PlusMinusButton.class);
        target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'priceContainer'", ViewGroup.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
        target.totalPriceSum = Utils.findRequiredViewAsType(source, R.id.totalPriceSum, "field 'totalPriceSum'", TextView.class);
        target.txtProductName = Utils.findRequiredViewAsType(source, R.id.C4_product_name, "field 'txtProductName'", TextView.class);
        target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.C4_product_price, "field 'txtProductPrice'", TextView.class);
        target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.product_quantity, "field 'txtQuantity'", TextView.class);
    }

    @Override
    public void unbind() {
        EditAndDetailsProductActivity target = this.target;
        // A second unbind call is rejected instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the activity is dropped before its fields are cleared, so this object
        // no longer keeps the activity reachable.
        this.target = null;

        target.containerProductDetails = null;
        target.plusMinusButton = null;
        target.priceContainer = null;
        target.priceText = null;
        target.totalPriceSum = null;
        target.txtProductName = null;
        target.txtProductPrice = null;
        target.txtQuantity = null;
    }
}
