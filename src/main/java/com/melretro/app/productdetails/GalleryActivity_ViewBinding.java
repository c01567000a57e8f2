/*
 * Assigns GalleryActivity's close button, page indicator and pager from the given source view and
 * clears them on unbind; ButterKnife.bind in onCreate relies on it.
 */
package com.melretro.app.productdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.CirclePageIndicator;

import de.lorbevik.business.android.aldi_de.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the requested class, makes these lookups throw, so
    // the gallery layout must contain all three views.
    target.closeButton = Utils.findRequiredView(source, R.id.A6_close, "field 'closeButton'");
    target.imageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_gallery, "field 'imageIndicator'", CirclePageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_gallery, "field 'viewPager'", ExtendedViewPager.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.imageIndicator = null;
    target.viewPager = null;
  }
}
