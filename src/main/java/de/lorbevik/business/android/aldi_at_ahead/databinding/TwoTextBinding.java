/*
 * Abstract base holding two TextView references, limitText and counterText, assigned once by the
 * constructor that subclasses call with the mapped views; it declares no bindable variables and so
 * adds no setters.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView limitText;

  @NonNull
  public final android.widget.TextView counterText;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView limitText,
      android.widget.TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitText = limitText;
    this.counterText = counterText;
  }
}
