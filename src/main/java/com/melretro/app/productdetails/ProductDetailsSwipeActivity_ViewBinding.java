/*
 * Assigns ProductDetailsSwipeActivity's loading view and pager from the source view and nulls them
 * on unbind; ButterKnife.bind in onCreate relies on it.
 */
package com.melretro.app.productdetails;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ProductDetailsSwipeActivity_ViewBinding implements Unbinder {
  private ProductDetailsSwipeActivity target;

  public ProductDetailsSwipeActivity_ViewBinding(ProductDetailsSwipeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and unbind throws if it is
    // called twice.
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.product_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProductDetailsSwipeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.viewPager = null;
  }
}
