/*
 * Typed holder for a tabbed screen: a TabLayout, a CustomViewPager, an image and an included
 * ViewModelBinding inside a ConstraintLayout container. No variables are bound here. Linking the
 * tabs to the pager is left to the code that uses this binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import de.lorbevik.business.android.aldi_at_ahead.utils.CustomViewPager;

public abstract class TabsViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding for an included layout. Its views and variables are reached through this
   * object, not through this class.
   */
  @NonNull
  public final ViewModelBinding contentInclude;

  protected TabsViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager viewPager, ImageView image, ConstraintLayout container, TabLayout tabLayout,
      ViewModelBinding contentInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.image = image;
    this.container = container;
    this.tabLayout = tabLayout;
    this.contentInclude = contentInclude;
  }
}
