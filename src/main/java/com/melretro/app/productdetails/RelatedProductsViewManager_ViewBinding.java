/*
 * Fills headerView and listRelatedProducts of RelatedProductsViewManager from a source view by id,
 * throwing if either is missing or of the wrong type; unbind nulls both.
 */
package com.melretro.app.productdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class RelatedProductsViewManager_ViewBinding implements Unbinder {
  private RelatedProductsViewManager target;

  public RelatedProductsViewManager_ViewBinding(RelatedProductsViewManager target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.txt_related_products_header, "field 'headerView'", TextView.class);
    target.listRelatedProducts = Utils.findRequiredViewAsType(source, R.id.list_related_products, "field 'listRelatedProducts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RelatedProductsViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.headerView = null;
    target.listRelatedProducts = null;
  }
}
