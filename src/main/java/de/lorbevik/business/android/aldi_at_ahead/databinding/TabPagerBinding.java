/*
 * Abstract binding base exposing a divider View, a ConstraintLayout container, a Material
 * TabLayout and a ViewPager2 as public final fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Each argument is stored in the same-named field; tabs and pager are not connected to each
   * other here.
   */
  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout container, TabLayout tabs, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.container = container;
    this.tabs = tabs;
    this.pager = pager;
  }
}
