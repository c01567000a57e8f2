/*
 * Abstract base for the text-input list layout. It holds final references to the done button, the
 * clear button, the container, the text field and the bindings of two included layouts. It
 * declares no bindable variables, so nothing in this class writes to the views; a subclass
 * supplies them through the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListTextInputBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnDone;

  @NonNull
  public final android.widget.ImageView clearSearchButton;

  /**
   * headerBinding and errorBinding are bindings of included layouts, so their own views are
   * reached through them rather than through fields here.
   */
  @NonNull
  public final RecyclerImageBinding headerBinding;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.TwoTextBinding errorBinding;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText textSearchView;

  protected ListTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnDone,
      android.widget.ImageView clearSearchButton,
      RecyclerImageBinding headerBinding,
      androidx.constraintlayout.widget.ConstraintLayout container,
      de.lorbevik.business.android.aldi_at_ahead.databinding.TwoTextBinding errorBinding,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText textSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.clearSearchButton = clearSearchButton;
    this.headerBinding = headerBinding;
    this.container = container;
    this.errorBinding = errorBinding;
    this.textSearchView = textSearchView;
  }
}
