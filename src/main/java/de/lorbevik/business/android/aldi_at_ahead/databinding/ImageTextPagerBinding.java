/*
 * Abstract binding base exposing an icon ImageView, an AppCompatTextView title and a ViewPager as
 * public final fields, each assigned once in the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ImageTextPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager pager;

  /**
   * The argument order matches the field order: icon, title, pager.
   */
  protected ImageTextPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, AppCompatTextView title, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.pager = pager;
  }
}
