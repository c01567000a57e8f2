/*
 * Holds the views of a product listing cell together with six bindable values: price, unit price,
 * product name, availability, image URL and a ProductCellItem. The views include basket and option
 * buttons, an image, labels, icons, info messages and four included layout bindings. The
 * constructor stores the 28 views it receives, then points a second set of fields at the same
 * objects, so two names reach one view. Data enters only through the six abstract setters, whose
 * bodies come from subclasses; this class reads none of the values itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;

public abstract class ListingItemBinding extends ViewDataBinding {
  @NonNull
  public final BasketButton basketButtonPrimary;

  @NonNull
  public final BasketButton basketButtonSecondary;

  /**
   * Included layouts come in as whole bindings: priceBlock is a TextItemBinding, basketControl a
   * RatingBinding, quantityControl a ListProductPriceBinding and buttons a TitleTextBinding. Their
   * inner views are reached through those objects.
   */
  @NonNull
  public final TextItemBinding priceBlock;

  @NonNull
  public final RatingBinding basketControl;

  @NonNull
  public final ListProductPriceBinding quantityControl;

  @NonNull
  public final TitleTextBinding buttons;

  @NonNull
  public final BasketButton basketButtonTertiary;

  @Bindable
  protected String price;

  @Bindable
  protected String unitPrice;

  @NonNull
  public final Barrier contentBarrier;

  @Bindable
  protected String productName;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * A primitive, so it defaults to false, unlike the string values, which start as null.
   */
  @Bindable
  protected boolean isAvailable;

  @Bindable
  protected String imageUrl;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem listingViewModel;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconCenter;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final InfoMessageContainer infoMessageTop;

  @NonNull
  public final InfoMessageContainer infoMessageBottom;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AppCompatTextView quantityLabel;

  @NonNull
  public final AppCompatTextView detailLabel;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final SeeOptionButton seeOptionButtonFirst;

  @NonNull
  public final SeeOptionButton seeOptionButtonSecond;

  /*
   * The concrete binding reads the same views under the names of its layout: the add, liefert
   * and secondary add buttons, the two options buttons, the labels, the saved icons and the
   * included tag, price and rating layouts.
   */
  @NonNull
  public final BasketButton addButton;

  @NonNull
  public final AppCompatTextView comingSoonLabel;

  @NonNull
  public final AppCompatTextView discontinuedLabel;

  @NonNull
  public final AppCompatTextView spectrumText;

  @NonNull
  public final AppCompatImageView savedIcon;

  @NonNull
  public final AppCompatImageView unsavedIcon;

  @NonNull
  public final BasketButton liefertButton;

  @NonNull
  public final TextItemBinding onlineOnlyTag;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final AppCompatTextView energyDataSheetLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ListProductPriceBinding priceLayout;

  @NonNull
  public final RatingBinding ratingLayout;

  @NonNull
  public final TitleTextBinding regionalProductTag;

  @NonNull
  public final SeeOptionButton optionsButton;

  @NonNull
  public final SeeOptionButton secondaryOptionsButton;

  @NonNull
  public final AppCompatTextView soldOutLabel;

  @NonNull
  public final BasketButton secondaryAddButton;

  @NonNull
  public final AppCompatTextView productNameText;

  /**
   * Takes 28 views in an order unrelated to the field order. Many share a type: seven
   * AppCompatTextView, five AppCompatImageView, three BasketButton, and two each of Guideline,
   * InfoMessageContainer and SeeOptionButton. A misplaced argument of the same type therefore
   * compiles and wires the wrong view under both of its names.
   */
  protected ListingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BasketButton basketButtonPrimary, AppCompatImageView productImage,
      AppCompatTextView priceLabel, AppCompatTextView titleLabel, Guideline startGuideline,
      AppCompatImageView badgeImage, AppCompatTextView subtitleLabel,
      InfoMessageContainer infoMessageTop, AppCompatImageView iconLeft, AppCompatImageView iconRight,
      AppCompatImageView iconCenter, InfoMessageContainer infoMessageBottom,
      BasketButton basketButtonSecondary, Barrier contentBarrier, TextItemBinding priceBlock,
      CardView cardContainer, AppCompatTextView quantityLabel, ConstraintLayout rootLayout,
      ListProductPriceBinding quantityControl, RatingBinding basketControl, TitleTextBinding buttons,
      SeeOptionButton seeOptionButtonFirst, SeeOptionButton seeOptionButtonSecond,
      AppCompatTextView detailLabel, Guideline endGuideline, BasketButton basketButtonTertiary,
      AppCompatTextView footerLabel, AppCompatTextView statusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketButtonPrimary = basketButtonPrimary;
    this.productImage = productImage;
    this.priceLabel = priceLabel;
    this.titleLabel = titleLabel;
    this.startGuideline = startGuideline;
    this.badgeImage = badgeImage;
    this.subtitleLabel = subtitleLabel;
    this.infoMessageTop = infoMessageTop;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconCenter = iconCenter;
    this.infoMessageBottom = infoMessageBottom;
    this.basketButtonSecondary = basketButtonSecondary;
    this.contentBarrier = contentBarrier;
    this.priceBlock = priceBlock;
    this.cardContainer = cardContainer;
    this.quantityLabel = quantityLabel;
    this.rootLayout = rootLayout;
    this.quantityControl = quantityControl;
    this.basketControl = basketControl;
    this.buttons = buttons;
    this.seeOptionButtonFirst = seeOptionButtonFirst;
    this.seeOptionButtonSecond = seeOptionButtonSecond;
    this.detailLabel = detailLabel;
    this.endGuideline = endGuideline;
    this.basketButtonTertiary = basketButtonTertiary;
    this.footerLabel = footerLabel;
    this.statusLabel = statusLabel;
    // Each alias is assigned from the same parameter as its partner field, so both names hold one
    // object. For example, productNameText and footerLabel are the same view, and text set through
    // one shows through the other.
    this.addButton = basketButtonPrimary;
    this.comingSoonLabel = priceLabel;
    this.discontinuedLabel = titleLabel;
    this.spectrumText = subtitleLabel;
    // savedIcon and unsavedIcon are iconLeft and iconRight; iconCenter gets no second name.
    this.savedIcon = iconLeft;
    this.unsavedIcon = iconRight;
    this.liefertButton = basketButtonSecondary;
    // onlineOnlyTag is the priceBlock TextItemBinding, not a text view. Likewise, priceLayout,
    // ratingLayout and regionalProductTag below alias included bindings.
    this.onlineOnlyTag = priceBlock;
    this.productCard = cardContainer;
    this.energyDataSheetLabel = quantityLabel;
    this.contentLayout = rootLayout;
    this.priceLayout = quantityControl;
    this.ratingLayout = basketControl;
    this.regionalProductTag = buttons;
    this.optionsButton = seeOptionButtonFirst;
    this.secondaryOptionsButton = seeOptionButtonSecond;
    this.soldOutLabel = detailLabel;
    this.secondaryAddButton = basketButtonTertiary;
    // After this line there are 19 aliases. productImage, badgeImage, iconCenter, statusLabel,
    // both info messages, both guidelines and contentBarrier keep one name only.
    this.productNameText = footerLabel;
  }

  /**
   * These setters are the only means this class offers to change the bindable values, and their
   * bodies come from subclasses.
   */
  public abstract void setPrice(@Nullable String price);

  public abstract void setUnitPrice(@Nullable String unitPrice);

  public abstract void setProductName(@Nullable String productName);

  /**
   * Takes a primitive boolean, so unlike the other setters it cannot receive null.
   */
  public abstract void setIsAvailable(boolean isAvailable);

  public abstract void setImageUrl(@Nullable String imageUrl);

  /**
   * Takes the same ProductCellItem type as the listingViewModel field; its annotation allows null.
   */
  public abstract void setListingViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem listingViewModel);
}
