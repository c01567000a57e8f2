/*
 * Holds a CardView, its ConstraintLayout and a label for a data-bound layout, with no bindable
 * variables. The constructor first forwards the binding component, root and observed-field count
 * to ViewDataBinding, then stores the three views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card,
      ConstraintLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.label = label;
  }
}
