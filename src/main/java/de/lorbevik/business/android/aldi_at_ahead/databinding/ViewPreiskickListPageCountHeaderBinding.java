/*
 * Abstract base holding one TextView for the product amount, with no bindable variable declared.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPreiskickListPageCountHeaderBinding extends ViewDataBinding {
  /**
   * The Impl subclass fills this from slot 1, the product_amount view, and keeps the root
   * LinearLayout to itself.
   */
  @NonNull
  public final android.widget.TextView productAmount;

  protected ViewPreiskickListPageCountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView productAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productAmount = productAmount;
  }
}
