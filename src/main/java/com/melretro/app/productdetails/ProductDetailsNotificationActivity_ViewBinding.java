/*
 * Assigns the notification detail screen's loading view, product pager and swipe content container
 * from the source view, and clears them on unbind; ButterKnife.bind in onCreate relies on it.
 */
package com.melretro.app.productdetails;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ProductDetailsNotificationActivity_ViewBinding implements Unbinder {
  private ProductDetailsNotificationActivity target;

  public ProductDetailsNotificationActivity_ViewBinding(ProductDetailsNotificationActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, so all three views
    // are required in the layout.
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.productViewPager = Utils.findRequiredViewAsType(source, R.id.product_view_pager, "field 'productViewPager'", ViewPager.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ProductDetailsNotificationActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.productViewPager = null;
    target.swipeContent = null;
  }
}
