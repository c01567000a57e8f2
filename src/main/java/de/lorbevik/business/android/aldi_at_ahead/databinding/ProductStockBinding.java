/*
 * Gives subclasses one text view and a bindable StockStatus. How the status turns into text is
 * left to setStockStatus.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;

/** The stock line of a product or store: a text that shows the stock status. */
public abstract class ProductStockBinding extends ViewDataBinding {
  @NonNull
  public final TextView stockText;

  /**
   * Protected so that subclasses can keep the value passed to setStockStatus. Nothing here reads
   * it, and null is allowed.
   */
  @Bindable
  protected StockStatus stockStatus;

  protected ProductStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stockText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockText = stockText;
  }

  public abstract void setStockStatus(@Nullable StockStatus stockStatus);
}
