/*
 * Exposes an AppCompatEditText and an AppCompatImageView as public final fields, set once by the
 * protected constructor that SearchFieldBindingImpl calls after mapping its views. Beyond storing
 * the views, everything is passed to ViewDataBinding unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ResettableEditTextBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView clearButton;

  protected ResettableEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText editText,
      androidx.appcompat.widget.AppCompatImageView clearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.clearButton = clearButton;
  }
}
