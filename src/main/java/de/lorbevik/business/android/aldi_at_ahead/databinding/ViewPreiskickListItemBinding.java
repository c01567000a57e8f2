/*
 * Abstract binding for a product list row. It exposes the layout's views (image, name, unit, stock
 * and discount texts, basket, details, share, favourite and see-options controls) together with
 * the bindings of four included layouts. A concrete subclass builds it by passing each view into
 * the constructor. The subclass receives values through abstract setters for name, price, unit,
 * image URL, badge, the favourite and availability flags, and a listing view model. The @Bindable
 * fields hold those values for the subclass to write into the views, and nothing in this class
 * binds anything itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPreiskickListItemBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall secondaryActionButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton addBasketButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView productImage;

  /**
   * The Barrier, Guideline and Space fields draw no content. They only position other views in the
   * ConstraintLayout, and they appear in the binding because they carry ids.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.Space bottomSpace;

  @NonNull
  public final android.widget.Space bottomSpace1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view5;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView productLabel;

  @NonNull
  public final android.widget.LinearLayout energyLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView spectrumText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView unitText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView favouriteIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView shareIcon;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton removeBasketButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton detailsButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView discountText;

  /**
   * This field, priceInfo, promotionBanner and regionalProductTag are bindings of included
   * layouts, not views, so their views are reached through the fields of those bindings.
   */
  @NonNull
  public final TextItemBinding quantityControl;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView stockText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView stockIcon;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier productInfoBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier productInfoTopBarrier;

  @NonNull
  public final ListProductPriceBinding priceInfo;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding promotionBanner;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.TitleTextBinding regionalProductTag;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsButton;

  /**
   * This is a second SeeOptionButton of the same type as seeOptionsButton, and which of the two is
   * shown is not decided here.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsSmallButton;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @Bindable
  protected java.lang.String productName;

  @Bindable
  protected java.lang.String productUnit;

  /**
   * Unlike the other String fields, this one has no setter declared in this class.
   */
  @Bindable
  protected java.lang.String detailsButtonText;

  @Bindable
  protected java.lang.String productImageUrl;

  @Bindable
  protected java.lang.String productPrice;

  /**
   * Primitive booleans stay false until their setter runs.
   */
  @Bindable
  protected boolean isAvailable;

  @Bindable
  protected boolean isFavourite;

  /**
   * The view model sits alongside the separate String and boolean fields, and nothing in this
   * class ties them together, so keeping them consistent falls to the subclass and its callers.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem listingViewModel;

  /**
   * Each parameter is stored in the field of the same name. Many share a type: the two
   * BasketButtons, the two Spaces, the Guidelines, the Barriers, the SeeOptionButtons and the
   * AppCompatTextViews. A caller that swaps two of them still compiles but binds the wrong view.
   */
  protected ViewPreiskickListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall secondaryActionButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton addBasketButton,
      androidx.appcompat.widget.AppCompatImageView productImage,
      androidx.constraintlayout.widget.Barrier barrier,
      android.widget.Space bottomSpace,
      android.widget.Space bottomSpace1,
      androidx.appcompat.widget.AppCompatTextView nameText,
      androidx.appcompat.widget.AppCompatTextView view5,
      androidx.constraintlayout.widget.Guideline endGuideline,
      androidx.constraintlayout.widget.Guideline endGuideline1,
      androidx.appcompat.widget.AppCompatImageView productLabel,
      android.widget.LinearLayout energyLayout,
      androidx.appcompat.widget.AppCompatTextView spectrumText,
      androidx.appcompat.widget.AppCompatTextView unitText,
      androidx.appcompat.widget.AppCompatImageView favouriteIcon,
      androidx.appcompat.widget.AppCompatImageView shareIcon,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton removeBasketButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton detailsButton,
      androidx.appcompat.widget.AppCompatTextView discountText,
      TextItemBinding quantityControl,
      androidx.appcompat.widget.AppCompatTextView stockText,
      androidx.appcompat.widget.AppCompatImageView stockIcon,
      androidx.constraintlayout.widget.Barrier productInfoBarrier,
      androidx.constraintlayout.widget.Barrier productInfoTopBarrier,
      ListProductPriceBinding priceInfo,
      de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding promotionBanner,
      de.lorbevik.business.android.aldi_at_ahead.databinding.TitleTextBinding regionalProductTag,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsSmallButton,
      androidx.constraintlayout.widget.Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryActionButton = secondaryActionButton;
    this.addBasketButton = addBasketButton;
    this.productImage = productImage;
    this.barrier = barrier;
    this.bottomSpace = bottomSpace;
    this.bottomSpace1 = bottomSpace1;
    this.nameText = nameText;
    this.view5 = view5;
    this.endGuideline = endGuideline;
    this.endGuideline1 = endGuideline1;
    this.productLabel = productLabel;
    this.energyLayout = energyLayout;
    this.spectrumText = spectrumText;
    this.unitText = unitText;
    this.favouriteIcon = favouriteIcon;
    this.shareIcon = shareIcon;
    this.removeBasketButton = removeBasketButton;
    this.detailsButton = detailsButton;
    this.discountText = discountText;
    this.quantityControl = quantityControl;
    this.stockText = stockText;
    this.stockIcon = stockIcon;
    this.productInfoBarrier = productInfoBarrier;
    this.productInfoTopBarrier = productInfoTopBarrier;
    this.priceInfo = priceInfo;
    this.promotionBanner = promotionBanner;
    this.regionalProductTag = regionalProductTag;
    this.seeOptionsButton = seeOptionsButton;
    this.seeOptionsSmallButton = seeOptionsSmallButton;
    this.startGuideline = startGuideline;
  }

  /**
   * The setters are implemented by the subclass. Each String setter accepts null, and what a null
   * value shows is decided there.
   */
  public abstract void setProductName(@Nullable java.lang.String productName);

  public abstract void setProductPrice(@Nullable java.lang.String productPrice);

  public abstract void setProductUnit(@Nullable java.lang.String productUnit);

  public abstract void setProductImageUrl(@Nullable java.lang.String productImageUrl);

  /**
   * There is no productBadge field in this class, so the subclass decides where this value is
   * kept.
   */
  public abstract void setProductBadge(@Nullable java.lang.String productBadge);

  public abstract void setFavourite(@Nullable boolean favourite);

  public abstract void setAvailable(@Nullable boolean available);

  /**
   * Accepts null, and the subclass decides whether a null view model clears the row.
   */
  public abstract void setListingViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem listingViewModel);
}
