package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListingBinding2 extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall seeOptionsSmallButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton removeBasketButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView productImage;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.Space bottomSpace;

  @NonNull
  public final android.widget.Space bottomSpace1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView stockText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView productLabel;

  @NonNull
  public final android.widget.LinearLayout energyLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView discountText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView unitText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView favouriteIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView shareIcon;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton addBasketButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryActionButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view5;

  @NonNull
  public final TextItemBinding promotionBanner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view6;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView stockIcon;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier priceInfo;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier productInfoTopBarrier;

  @NonNull
  public final ListProductPriceBinding included15;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding included18;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.TitleTextBinding included17;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton detailsButton;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @Bindable
  protected java.lang.String productName;

  @Bindable
  protected java.lang.String productUnit;

  @Bindable
  protected java.lang.String detailsButtonText;

  @Bindable
  protected java.lang.String productImageUrl;

  @Bindable
  protected java.lang.String productPrice;

  @Bindable
  protected boolean isAvailable;

  @Bindable
  protected boolean isFavourite;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem listingViewModel;

  protected ListingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall seeOptionsSmallButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton removeBasketButton,
      androidx.appcompat.widget.AppCompatImageView productImage,
      androidx.constraintlayout.widget.Barrier barrier,
      android.widget.Space bottomSpace,
      android.widget.Space bottomSpace1,
      androidx.appcompat.widget.AppCompatTextView stockText,
      androidx.appcompat.widget.AppCompatTextView nameText,
      androidx.constraintlayout.widget.Guideline endGuideline,
      androidx.constraintlayout.widget.Guideline endGuideline1,
      androidx.appcompat.widget.AppCompatImageView productLabel,
      android.widget.LinearLayout energyLayout,
      androidx.appcompat.widget.AppCompatTextView discountText,
      androidx.appcompat.widget.AppCompatTextView unitText,
      androidx.appcompat.widget.AppCompatImageView favouriteIcon,
      androidx.appcompat.widget.AppCompatImageView shareIcon,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton addBasketButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryActionButton,
      androidx.appcompat.widget.AppCompatTextView view5,
      TextItemBinding promotionBanner,
      androidx.appcompat.widget.AppCompatTextView view6,
      androidx.appcompat.widget.AppCompatImageView stockIcon,
      androidx.constraintlayout.widget.Barrier priceInfo,
      androidx.constraintlayout.widget.Barrier productInfoTopBarrier,
      ListProductPriceBinding included15,
      de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding included18,
      de.lorbevik.business.android.aldi_at_ahead.databinding.TitleTextBinding included17,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton detailsButton,
      androidx.constraintlayout.widget.Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeOptionsSmallButton = seeOptionsSmallButton;
    this.removeBasketButton = removeBasketButton;
    this.productImage = productImage;
    this.barrier = barrier;
    this.bottomSpace = bottomSpace;
    this.bottomSpace1 = bottomSpace1;
    this.stockText = stockText;
    this.nameText = nameText;
    this.endGuideline = endGuideline;
    this.endGuideline1 = endGuideline1;
    this.productLabel = productLabel;
    this.energyLayout = energyLayout;
    this.discountText = discountText;
    this.unitText = unitText;
    this.favouriteIcon = favouriteIcon;
    this.shareIcon = shareIcon;
    this.addBasketButton = addBasketButton;
    this.secondaryActionButton = secondaryActionButton;
    this.view5 = view5;
    this.promotionBanner = promotionBanner;
    this.view6 = view6;
    this.stockIcon = stockIcon;
    this.priceInfo = priceInfo;
    this.productInfoTopBarrier = productInfoTopBarrier;
    this.included15 = included15;
    this.included18 = included18;
    this.included17 = included17;
    this.seeOptionsButton = seeOptionsButton;
    this.detailsButton = detailsButton;
    this.startGuideline = startGuideline;
  }

  public abstract void setProductName(@Nullable java.lang.String productName);

  public abstract void setProductPrice(@Nullable java.lang.String productPrice);

  public abstract void setProductUnit(@Nullable java.lang.String productUnit);

  public abstract void setProductImageUrl(@Nullable java.lang.String productImageUrl);

  public abstract void setProductBadge(@Nullable java.lang.String productBadge);

  public abstract void setFavourite(@Nullable boolean favourite);

  public abstract void setAvailable(@Nullable boolean available);

  public abstract void setListingViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem listingViewModel);
}
