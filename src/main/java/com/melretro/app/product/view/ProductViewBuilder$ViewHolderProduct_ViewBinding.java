package com.melretro.app.product.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Looks up the eleven views of a product row by id and assigns them to the matching
 * ViewHolderProduct fields; unbind sets all eleven back to null. The lookups fail in the
 * constructor if an id is absent or, for typed fields, if the view is not the expected type.
 * unbind nulls the target before clearing the fields, so a second call throws instead of clearing
 * twice.
 */
public class ProductViewBuilder$ViewHolderProduct_ViewBinding implements Unbinder {
  private ProductViewBuilder.ViewHolderProduct target;

  public ProductViewBuilder$ViewHolderProduct_ViewBinding(ProductViewBuilder.ViewHolderProduct target, View source) {
    this.target = target;

    target.asterisk = Utils.findRequiredViewAsType(source, R.id.product_asterisk, "field 'asterisk'", TextView.class);
    target.basePrice = Utils.findRequiredViewAsType(source, R.id.A2_product_price_base, "field 'basePrice'", TextView.class);
    // findRequiredView checks only that the view is present and does no type cast, because btnMore
    // and popupAnchor are declared as plain View.
    target.btnMore = Utils.findRequiredView(source, R.id.A2_product_menu, "field 'btnMore'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.A2_product_image, "field 'imageView'", ImageView.class);
    target.popupAnchor = Utils.findRequiredView(source, R.id.popup_anchor, "field 'popupAnchor'");
    target.price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'price'", TextView.class);
    target.priceOld = Utils.findRequiredViewAsType(source, R.id.A2_product_oldPrice, "field 'priceOld'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.product_price_text, "field 'priceText'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.A2_product_quantity, "field 'quantity'", TextView.class);
    target.showVideo = Utils.findRequiredViewAsType(source, R.id.A2_video_button, "field 'showVideo'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.A2_product_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductViewBuilder.ViewHolderProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asterisk = null;
    target.basePrice = null;
    target.btnMore = null;
    target.imageView = null;
    target.popupAnchor = null;
    target.price = null;
    target.priceOld = null;
    target.priceText = null;
    target.quantity = null;
    target.showVideo = null;
    target.title = null;
  }
}
