/*
 * Holds a card view, a content ConstraintLayout and three text references for one product card,
 * with no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * titleText, subtitleText and priceText share TextView and are matched only by position;
   * swapping two compiles and shows values in the wrong place.
   */
  protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView titleText, TextView subtitleText, TextView priceText,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.contentLayout = contentLayout;
  }
}
