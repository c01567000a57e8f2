/*
 * Exposes the views of a basket list layout (an empty-state view, a RecyclerView, an info message
 * container and a title) as final fields set once in the constructor. It also has a protected
 * bindable basket view model field for subclasses to use.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel;

public abstract class BasketListBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final InfoMessageContainer infoMessage;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Marked bindable so property-change notifications can refer to it; it stays null until
   * something assigns it, as this class declares no setter.
   */
  @Bindable
  protected BasketProductViewModel basketViewModel;

  protected BasketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerView recyclerView, InfoMessageContainer infoMessage,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.infoMessage = infoMessage;
    this.title = title;
  }
}
