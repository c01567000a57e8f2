/*
 * Binds the add-item activity's six view fields by id inside a root view and nulls them in
 * `unbind`. During construction, `Utils.findRequiredView` and `findRequiredViewAsType` throw when
 * an id is missing or the view has the wrong type, naming the field in the message. The binding
 * keeps a reference to the activity until `unbind` clears it. A second `unbind` call throws
 * `IllegalStateException`.
 */
package com.melretro.app.shoppinglist.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.PlusMinusButton;

import de.lorbevik.business.android.aldi_de.R;

public class ShoppingListAddCustomItemActivity_ViewBinding implements Unbinder {

    private ShoppingListAddCustomItemActivity activity;

    public ShoppingListAddCustomItemActivity_ViewBinding(ShoppingListAddCustomItemActivity activity, View applicationActivity) {
        this.activity = activity;
        activity.plusMinusButton = Utils.findRequiredViewAsType(applicationActivity, R.id.plus_minus_container,"field 'plusMinusButton'", PlusMinusButton.class);
        // The spacer id comes from a different R class than the other ids, so it must exist in the
        // inflated layout under that resource.
        activity.spacer = Utils.findRequiredView(applicationActivity, com.facebook.share.R.id.spacer, "field 'spacer'");
        activity.totalPriceSum = Utils.findRequiredViewAsType(applicationActivity, R.id.totalPriceSum,
            "field 'totalPriceSum'", TextView.class);
        activity.txtName = Utils.findRequiredViewAsType(applicationActivity, R.id.C3_product_name,
            "field 'txtName'", EditText.class);
        activity.txtPrice = Utils.findRequiredViewAsType(applicationActivity, R.id.C3_price,
            "field 'txtPrice'", EditText.class);
        activity.txtQuantity = Utils.findRequiredViewAsType(applicationActivity, R.id.product_quantity,
            "field 'txtQuantity'", TextView.class);
    }

    @Override
    public void unbind() {
        ShoppingListAddCustomItemActivity activity = this.activity;
        // Throws on a repeated call, because the activity reference is already null after the
        // first one.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.plusMinusButton = null;
        
        activity.spacer = null;
        activity.totalPriceSum = null;
        activity.txtName = null;
        activity.txtPrice = null;
        activity.txtQuantity = null;
    }
}
