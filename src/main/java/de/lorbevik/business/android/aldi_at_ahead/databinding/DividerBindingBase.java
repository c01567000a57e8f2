/*
 * Abstract parent that holds the divider and text views and the bindable badge string. Subclasses
 * implement setBadge to store the value and schedule a rebind. getBadge returns whatever was last
 * stored.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_badge_below_pdp_horizontal: a badge text with the divider shown before it.
 */
public abstract class DividerBindingBase extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * Starts as null; in DividerBinding it is assigned only inside setBadge.
   */
  @Bindable
  protected java.lang.String badge;

  protected DividerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.textView = textView;
  }

  public abstract void setBadge(@Nullable java.lang.String badge);

  /**
   * Returns the stored value directly, even if the view has not been rebound yet.
   */
  @Nullable
  public java.lang.String getBadge() {
    return badge;
  }
}
