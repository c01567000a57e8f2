/*
 * Holds the views of a compact product listing cell together with seven bindable values. The views
 * include a small secondary button, two basket buttons, two option buttons, texts, icons,
 * barriers, spaces, guidelines and four included layout bindings. The constructor stores the 32
 * views it receives and then gives 15 of them a second field name that points at the same object.
 * Values enter through seven abstract setters, whose bodies come from subclasses; this class only
 * keeps the references.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;

public abstract class ListingItemSmallBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButtonSmall secondaryButton;

  @NonNull
  public final BasketButton basketButton;

  @NonNull
  public final AppCompatImageView iconPrimary;

  /**
   * topBarrier, bottomBarrier and textBarrier are layout helpers. topBarrier and bottomBarrier
   * come near the end of the constructor list although they are declared first, so field order is
   * no guide to argument order.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier textBarrier;

  @NonNull
  public final Space spacerStart;

  @NonNull
  public final Space spacerEnd;

  @NonNull
  public final ListProductPriceBinding quantityControl;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Guideline leftGuideline;

  @Bindable
  protected String name;

  @Bindable
  protected String brand;

  @Bindable
  protected String price;

  @Bindable
  protected String unit;

  /**
   * isSelected and isFavorite are primitives and default to false, while the five object values
   * (name, brand, price, unit and listingViewModel) start as null.
   */
  @Bindable
  protected boolean isSelected;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatImageView flagImage;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final BasketButton basketButtonSecondary;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * An included TextItemBinding. The alias onlyOnlineTexView below points at labelText, a plain
   * text view, and not at this binding.
   */
  @NonNull
  public final TextItemBinding onlineTagView;

  @NonNull
  public final RatingBinding basketControl;

  @NonNull
  public final TitleTextBinding buttons;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem listingViewModel;

  @Bindable
  protected boolean isFavorite;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final SeeOptionButton seeOptionButtonFirst;

  @NonNull
  public final SeeOptionButton seeOptionButtonSecond;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final Guideline endGuideline;

  /*
   * The concrete binding reads the same views under the names of its layout: the add and liefert
   * buttons, the options buttons, the texts and icons, and the included price, regional tag and rating layouts.
   */
  @NonNull
  public final BasketButton basketbutton;

  @NonNull
  public final AppCompatTextView listingItemCharCount;

  @NonNull
  public final AppCompatTextView listingItemPacking;

  @NonNull
  public final AppCompatTextView listingItemPrice;

  @NonNull
  public final AppCompatImageView listingItemProductIcon;

  @NonNull
  public final AppCompatImageView listingItemProductIconSecond;

  @NonNull
  public final BasketButton listingItemSecondaryButton;

  @NonNull
  public final AppCompatTextView onlyOnlineTexView;

  @NonNull
  public final ListProductPriceBinding priceBlock;

  @NonNull
  public final AppCompatImageView prodKind;

  @NonNull
  public final RatingBinding ratingBlock;

  @NonNull
  public final TitleTextBinding regionalTagView;

  @NonNull
  public final SeeOptionButton seeOptionFirst;

  @NonNull
  public final SeeOptionButton seeOptionSecond;

  @NonNull
  public final AppCompatTextView servingInfoText;

  /**
   * Takes 32 views, and many share a type: nine AppCompatTextView, five AppCompatImageView, three
   * Barrier, three Guideline, and two each of BasketButton, SeeOptionButton and Space. An argument
   * in the wrong place among these compiles and binds the wrong view under both of its names.
   */
  protected ListingItemSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButtonSmall secondaryButton, BasketButton basketButton,
      AppCompatImageView iconPrimary, Barrier textBarrier, Space spacerStart, Space spacerEnd,
      AppCompatTextView titleText, AppCompatTextView subtitleText, Guideline leftGuideline,
      Guideline rightGuideline, AppCompatImageView badgeIcon, LinearLayout actionsLayout,
      AppCompatTextView priceText, AppCompatTextView unitText, AppCompatImageView productImage,
      AppCompatImageView flagImage, AppCompatTextView discountText,
      BasketButton basketButtonSecondary, AppCompatTextView labelText, TextItemBinding onlineTagView,
      AppCompatTextView detailText, AppCompatTextView statusText, AppCompatImageView statusIcon,
      Barrier topBarrier, Barrier bottomBarrier, ListProductPriceBinding quantityControl,
      RatingBinding basketControl, TitleTextBinding buttons, SeeOptionButton seeOptionButtonFirst,
      SeeOptionButton seeOptionButtonSecond, AppCompatTextView footerText, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.basketButton = basketButton;
    this.iconPrimary = iconPrimary;
    this.textBarrier = textBarrier;
    this.spacerStart = spacerStart;
    this.spacerEnd = spacerEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.badgeIcon = badgeIcon;
    this.actionsLayout = actionsLayout;
    this.priceText = priceText;
    this.unitText = unitText;
    this.productImage = productImage;
    this.flagImage = flagImage;
    this.discountText = discountText;
    this.basketButtonSecondary = basketButtonSecondary;
    this.labelText = labelText;
    this.onlineTagView = onlineTagView;
    this.detailText = detailText;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.quantityControl = quantityControl;
    this.basketControl = basketControl;
    this.buttons = buttons;
    this.seeOptionButtonFirst = seeOptionButtonFirst;
    this.seeOptionButtonSecond = seeOptionButtonSecond;
    this.footerText = footerText;
    this.endGuideline = endGuideline;
    // Each alias takes the same parameter as its partner field, so each pair is one object. For
    // example, listingItemPrice is priceText and listingItemProductIconSecond is flagImage, and a
    // change made through either name shows under the other.
    this.basketbutton = basketButton;
    this.listingItemCharCount = titleText;
    this.listingItemPacking = subtitleText;
    this.listingItemPrice = priceText;
    this.listingItemProductIcon = productImage;
    this.listingItemProductIconSecond = flagImage;
    this.listingItemSecondaryButton = basketButtonSecondary;
    this.onlyOnlineTexView = labelText;
    // priceBlock, ratingBlock and regionalTagView alias the included quantityControl,
    // basketControl and buttons bindings, so their inner views can be reached through either name.
    this.priceBlock = quantityControl;
    // prodKind is statusIcon; statusText has no second name.
    this.prodKind = statusIcon;
    this.ratingBlock = basketControl;
    this.regionalTagView = buttons;
    this.seeOptionFirst = seeOptionButtonFirst;
    this.seeOptionSecond = seeOptionButtonSecond;
    this.servingInfoText = footerText;
  }

  /**
   * Each object setter accepts null per its annotation, and its body comes from a subclass.
   */
  public abstract void setName(@Nullable String name);

  public abstract void setBrand(@Nullable String brand);

  public abstract void setPrice(@Nullable String price);

  public abstract void setUnit(@Nullable String unit);

  /**
   * Takes a primitive boolean, and setIsFavorite below works the same way, so neither can receive
   * null.
   */
  public abstract void setIsSelected(boolean isSelected);

  /**
   * Its name and parameter differ from the listingViewModel field, but it takes the same
   * ProductCellItem type; no setter here carries the field's own name.
   */
  public abstract void setListingItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem listingItem);

  public abstract void setIsFavorite(boolean isFavorite);
}
