/*
 * Gives typed, final references to the eleven views of a price info layout: the root
 * ConstraintLayout, dividers, separators, title, subtitle and price texts, an icon and two Group
 * helpers. It declares no bindable values, so it only saves callers from looking views up by id.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class PriceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleText;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, not to
   * the group alone.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  /**
   * The eleven view parameters after the first three must come in the declared order; each is
   * stored unchanged.
   */
  protected PriceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View topDivider, View bottomDivider, TextView titleText,
      Group detailsGroup, TextView subtitleText, View separatorOne, View separatorTwo,
      Group footerGroup, ImageView iconImage, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.detailsGroup = detailsGroup;
    this.subtitleText = subtitleText;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.footerGroup = footerGroup;
    this.iconImage = iconImage;
    this.priceText = priceText;
  }
}
