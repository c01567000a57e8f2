/*
 * Holds a FlexboxLayout, its ConstraintLayout container and title and subtitle text views for a
 * data-bound layout, with no bindable variables. The constructor passes the binding component,
 * root and observed-field count to ViewDataBinding before storing the four views, each final and
 * expected non-null.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected FlexBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout flexbox,
                     androidx.constraintlayout.widget.ConstraintLayout container, TextView titleText,
                     TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexbox = flexbox;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
