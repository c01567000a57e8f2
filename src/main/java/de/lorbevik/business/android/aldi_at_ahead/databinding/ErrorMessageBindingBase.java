package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorMessageBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout errorContainer;

  @NonNull
  public final android.widget.TextView errorMessage;

  @NonNull
  public final android.widget.ImageView triangle;

  protected ErrorMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout errorContainer,
      android.widget.TextView errorMessage,
      android.widget.ImageView triangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.triangle = triangle;
  }
}
