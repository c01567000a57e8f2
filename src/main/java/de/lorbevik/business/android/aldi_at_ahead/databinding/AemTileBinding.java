/*
 * Keeps direct references to the views of a tile layout and a bindable HeroTileViewModel. The
 * views are a card, an image, title, subtitle, price and unit texts, a divider, a badge text with
 * its group, and a primary button. The constructor only stores the views it is handed, and nothing
 * in this class reads or writes them. Callers push data in through setTileItem, whose body each
 * subclass supplies.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class AemTileBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final Group badgeGroup;

  /**
   * Protected so that a subclass can reach the item passed to setTileItem. It is never assigned in
   * this class.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel tileItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView tileImage;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View divider;

  /**
   * Views arrive in a fixed order that differs from the field order. Four parameters are TextView,
   * so swapping titleText, subtitleText, priceText or unitText at the call site still compiles but
   * puts each text in the wrong view.
   */
  protected AemTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView priceText, TextView unitText,
      View divider, PrimaryButton primaryButton, CardView cardContainer, ImageView tileImage,
      ConstraintLayout contentLayout, TextView badgeText, Group badgeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.unitText = unitText;
    this.divider = divider;
    this.primaryButton = primaryButton;
    this.cardContainer = cardContainer;
    this.tileImage = tileImage;
    this.contentLayout = contentLayout;
    this.badgeText = badgeText;
    this.badgeGroup = badgeGroup;
  }

  public abstract void setTileItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel tileItem);
}
