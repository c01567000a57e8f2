/*
 * Fills the three view fields of ProductViewPagerViewManager from a source view by id, throwing if
 * an id is missing or has the wrong type; unbind nulls them again.
 */
package com.melretro.app.productdetails;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ProductViewPagerViewManager_ViewBinding implements Unbinder {
  private ProductViewPagerViewManager target;

  public ProductViewPagerViewManager_ViewBinding(ProductViewPagerViewManager target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.product_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProductViewPagerViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.loadingView = null;
    target.swipeContent = null;
    target.viewPager = null;
  }
}
