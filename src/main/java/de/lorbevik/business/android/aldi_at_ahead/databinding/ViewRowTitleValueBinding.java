/*
 * Base for a binding that keeps two text views and two bindable strings. The strings are protected
 * and no setter is declared here, so only a subclass can change them.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds title and subtitle text views, plus two bindable strings also named title and subtitle.
 */
public abstract class ViewRowTitleValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  /**
   * Both views are TextView, so swapping them at a call site compiles but stores each in the
   * other's field.
   */
  protected ViewRowTitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
