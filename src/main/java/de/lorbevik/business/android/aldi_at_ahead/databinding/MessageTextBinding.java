/*
 * Base binding for a layout with a single bound TextView, messageText. It declares no bindable
 * variables, so a subclass only supplies that view and the field count to ViewDataBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView messageText;

  protected MessageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }
}
