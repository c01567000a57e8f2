/*
 * Abstract base exposing one TextView and a bindable String, text, that subclasses assign through
 * setText and read when binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBadgeProductDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  @Bindable
  protected java.lang.String text;

  protected ViewBadgeProductDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(@Nullable java.lang.String text);

  /**
   * Returns the stored field as is, null until a subclass assigns it.
   */
  @Nullable
  public java.lang.String getText() {
    return text;
  }
}
