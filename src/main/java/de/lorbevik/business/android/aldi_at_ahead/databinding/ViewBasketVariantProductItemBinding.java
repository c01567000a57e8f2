/*
 * Abstract holder of the view references for a basket product row plus one bindable
 * BasketProductViewModel. The protected constructor takes the base-class arguments and then each
 * view in a fixed order, stores them in final public fields, and leaves all binding logic to a
 * subclass, which must implement setBasketViewModel. Callers reach the views straight through the
 * fields; nothing here reads or writes view state, so any filling of the row happens in the
 * subclass or in calling code.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel;

/**
 * View references for a basket product row with texts, icons, an add-to-basket button and a
 * BasketProductViewModel variable. The Group fields toggle visibility for the views they reference
 * in ConstraintLayout. The Guideline fields are layout anchors with no content.
 */
public abstract class ViewBasketVariantProductItemBinding extends ViewDataBinding {
  /**
   * Each field is public and final, assigned once in the constructor, so the row's views cannot be
   * swapped after construction.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * productImage, removeIcon, addIcon, badgeIcon and infoIcon are all AppCompatImageView, so they
   * can be told apart only by field name.
   */
  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatImageView removeIcon;

  @NonNull
  public final AppCompatImageView addIcon;

  /**
   * Typed as BindableItemContainer rather than a plain view, so callers can use its own methods
   * directly.
   */
  @NonNull
  public final BindableItemContainer itemContainer;

  @NonNull
  public final Group detailsGroup;

  /**
   * Typed only as View, so it offers no text or image methods; the same holds for bottomDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView quantityText;

  /**
   * The one field of type FixedBasketButton.
   */
  @NonNull
  public final FixedBasketButton addToBasketButton;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView oldPriceText;

  @NonNull
  public final AppCompatTextView weightText;

  @NonNull
  public final AppCompatTextView availabilityText;

  @NonNull
  public final AppCompatTextView brandText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView footerSubText;

  /**
   * Changed only through setBasketViewModel, which accepts null.
   */
  @Bindable
  protected BasketProductViewModel basketViewModel;

  /**
   * There are twenty-nine positional parameters, and most are AppCompatTextView or
   * AppCompatImageView. A swapped argument compiles silently and binds the wrong view. The order
   * must match the assignments below.
   */
  protected ViewBasketVariantProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group emptyGroup, Guideline startGuideline, Guideline endGuideline,
      AppCompatImageView productImage, AppCompatTextView productName, AppCompatTextView priceText,
      AppCompatImageView removeIcon, AppCompatImageView addIcon, BindableItemContainer itemContainer,
      Group detailsGroup, View divider, AppCompatTextView quantityText,
      FixedBasketButton addToBasketButton, AppCompatTextView totalText,
      AppCompatTextView discountText, AppCompatImageView badgeIcon, AppCompatTextView unitText,
      AppCompatTextView oldPriceText, AppCompatTextView weightText,
      AppCompatTextView availabilityText, AppCompatTextView brandText,
      AppCompatTextView titleText, AppCompatTextView subtitleText, View bottomDivider,
      AppCompatTextView labelText, AppCompatImageView infoIcon, AppCompatTextView statusText,
      Guideline centerGuideline, AppCompatTextView footerText, AppCompatTextView footerSubText) {
    // Base-class arguments go first; _localFieldCount is passed through unchanged and sets how
    // many observable fields a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter order one for one; adding a view means adding a parameter,
    // a field and an assignment at matching places, and updating every subclass call.
    this.emptyGroup = emptyGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.productImage = productImage;
    this.productName = productName;
    this.priceText = priceText;
    this.removeIcon = removeIcon;
    this.addIcon = addIcon;
    this.itemContainer = itemContainer;
    this.detailsGroup = detailsGroup;
    this.divider = divider;
    this.quantityText = quantityText;
    this.addToBasketButton = addToBasketButton;
    this.totalText = totalText;
    this.discountText = discountText;
    this.badgeIcon = badgeIcon;
    this.unitText = unitText;
    this.oldPriceText = oldPriceText;
    this.weightText = weightText;
    this.availabilityText = availabilityText;
    this.brandText = brandText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
    this.labelText = labelText;
    this.infoIcon = infoIcon;
    this.statusText = statusText;
    this.centerGuideline = centerGuideline;
    this.footerText = footerText;
    this.footerSubText = footerSubText;
  }

  /**
   * Abstract so each subclass decides how the value is stored, which dirty bit it sets and whether
   * it notifies a property change; the annotation allows null.
   */
  public abstract void setBasketViewModel(@Nullable BasketProductViewModel basketViewModel);
}
