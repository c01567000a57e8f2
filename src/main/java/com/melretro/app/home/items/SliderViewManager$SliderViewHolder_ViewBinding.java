/*
 * Looks up the slider holder's page indicator and pager by id, casting each to its view type, and
 * nulls both fields on unbind. Unbinding works once; a second call throws IllegalStateException
 * because the target reference is cleared first.
 */
package com.melretro.app.home.items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.CirclePageIndicator;

import de.lorbevik.business.android.aldi_de.R;

public class SliderViewManager$SliderViewHolder_ViewBinding implements Unbinder {
  private SliderViewManager.SliderViewHolder target;

  public SliderViewManager$SliderViewHolder_ViewBinding(SliderViewManager.SliderViewHolder target,
      View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.A3_product_page_indicator, "field 'indicator'", CirclePageIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.slider, "field 'pager'", SliderViewPager.class);
  }

  @Override
  public void unbind() {
    SliderViewManager.SliderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.pager = null;
  }
}
