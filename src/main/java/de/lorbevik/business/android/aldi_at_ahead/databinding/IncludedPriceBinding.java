package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the product page's included price rows; the page reads only their root views.
 */
public class IncludedPriceBinding extends PlainViewsBinding {
  protected IncludedPriceBinding(View _root) {
    super(_root);
  }

  @NonNull
  public static IncludedPriceBinding bind(@NonNull View root) {
    return new IncludedPriceBinding(root);
  }
}
