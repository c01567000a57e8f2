/*
 * Abstract binding base for a card layout that keeps the card view, its title text view and a
 * divider view as public final fields. Subclass constructors must pass the three views in that
 * order after the usual binding arguments; the base only stores them.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.TextView cardTitle;

  @NonNull
  public final android.view.View divider;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      android.widget.TextView cardTitle,
      android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardTitle = cardTitle;
    this.divider = divider;
  }
}
