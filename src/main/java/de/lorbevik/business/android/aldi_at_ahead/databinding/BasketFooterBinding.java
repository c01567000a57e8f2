/*
 * Declares the views and bindable variables of a basket footer: a price text and a label text,
 * plus a BasketAdditionalService model and an enabled flag that a subclass binds to them.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService;

public abstract class BasketFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected BasketAdditionalService viewModel;

  /**
   * Boxed, so it stays null until set.
   */
  @Bindable
  protected Boolean enabled;

  protected BasketFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.labelText = labelText;
  }
}
