/*
 * Binds TotalPriceController's content group, its totals container and its two price text views to
 * required views under a source view, casting each to its expected type. unbind sets all four
 * fields to null, and calling it a second time throws.
 */
package com.melretro.app.shoppinglist.price;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class TotalPriceController_ViewBinding implements Unbinder {
  private TotalPriceController target;

  public TotalPriceController_ViewBinding(TotalPriceController target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here at binding time rather than on later use.
    target.groupContent = Utils.findRequiredViewAsType(source, R.id.group_content, "field 'groupContent'", ViewGroup.class);
    target.totalPriceContainer = Utils.findRequiredViewAsType(source, R.id.totalPriceContainer, "field 'totalPriceContainer'", ViewGroup.class);
    target.txtRemainingPrice = Utils.findRequiredViewAsType(source, R.id.totalPriceRemaining, "field 'txtRemainingPrice'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.totalPriceSum, "field 'txtTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalPriceController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind hit the check above.
    this.target = null;

    target.groupContent = null;
    target.totalPriceContainer = null;
    target.txtRemainingPrice = null;
    target.txtTotalPrice = null;
  }
}
