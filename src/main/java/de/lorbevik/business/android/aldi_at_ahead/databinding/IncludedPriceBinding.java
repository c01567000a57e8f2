package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the product page's included price rows; the page reads only their root views.
 */
public abstract class IncludedPriceBinding extends ViewDataBinding {
  protected IncludedPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
