/*
 * Holds a single ComingSoonCard view and no variables. The base ViewDataBinding gets the binding
 * component, root and observed-field count before the card is stored.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ComingSoonBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.cards.ComingSoonCard card;

  protected ComingSoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.cards.ComingSoonCard card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }
}
