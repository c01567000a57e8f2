package com.melretro.app.productdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melretro.app.utils.view.LifecycleSafeViewPager;
import com.melretro.app.utils.view.Scrollable;

/**
 * ViewPager that lets {@link Scrollable} children decide whether they can scroll
 * before the pager handles the horizontal scroll itself.
 **/
public class ExtendedViewPager extends LifecycleSafeViewPager {


  public ExtendedViewPager(Context context) {
    super(context);
  }

  public ExtendedViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Asks a scrollable child whether it can scroll in the opposite direction of dx
   **/
  @Override
  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    // A Scrollable child decides for itself. Any other view falls back to the pager's own check,
    // with all arguments passed unchanged.
    if (v instanceof Scrollable) {
      return ((Scrollable) v).canScroll(-dx);
    } else {
      return super.canScroll(v, checkV, dx, x, y);
    }

  }
}
