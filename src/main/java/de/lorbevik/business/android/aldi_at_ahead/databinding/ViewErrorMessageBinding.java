/*
 * Declares the error message binding base, which holds three required views and declares no
 * variables, so the text and icon are set through these fields directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of view_error_message's binding: the container, the message text and its warning icon. */
public abstract class ViewErrorMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout errorContainer;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.ImageView errorIcon;

  /**
   * Each argument is stored unchanged in the field of the same name after the parent constructor
   * runs.
   */
  protected ViewErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout errorContainer,
      android.widget.TextView errorText,
      android.widget.ImageView errorIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.errorIcon = errorIcon;
  }
}
