/*
 * Abstract binding that exposes three views of a row layout (a title TextView, a ConstraintLayout
 * container and an ImageView icon) and holds one bindable MabeChoice item. A concrete subclass
 * must pass the views in the constructor's order and implement setItem.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSortingProductOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView sortingItemSelectedIcon;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice item;

  protected ViewSortingProductOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.ImageView sortingItemSelectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.sortingItemSelectedIcon = sortingItemSelectedIcon;
  }

  public abstract void setItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice item);
}
