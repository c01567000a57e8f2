/*
 * Holds two text views for a current and an old price between start and end Guidelines, with no
 * bindable variables. The constructor forwards base arguments to ViewDataBinding, then stores the
 * four views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PriceLabelBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final Guideline endGuideline;

  /**
   * The two Guidelines and the two TextViews have the same types, so a caller that swaps them
   * would still compile but fill the wrong fields.
   */
  protected PriceLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, TextView priceText, TextView oldPriceText,
      Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.endGuideline = endGuideline;
  }
}
