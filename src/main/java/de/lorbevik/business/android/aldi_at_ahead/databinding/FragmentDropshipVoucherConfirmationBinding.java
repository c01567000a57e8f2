/*
 * Declares five views, a title, a product image, a product name, a product price and one more text
 * view, for a subclass to fill; it has no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDropshipVoucherConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView productImageView;

  @NonNull
  public final android.widget.TextView productNameView;

  @NonNull
  public final android.widget.TextView productPriceView;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * Each view argument is stored unchanged in its same-named field; the four TextView parameters
   * can be swapped by a caller without a compile error.
   */
  protected FragmentDropshipVoucherConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleView,
      androidx.appcompat.widget.AppCompatImageView productImageView,
      android.widget.TextView productNameView,
      android.widget.TextView productPriceView,
      android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.productImageView = productImageView;
    this.productNameView = productNameView;
    this.productPriceView = productPriceView;
    this.textView = textView;
  }
}
