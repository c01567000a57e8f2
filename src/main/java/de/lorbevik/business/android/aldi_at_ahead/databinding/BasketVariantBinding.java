package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BasketVariantBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView productError;

  @NonNull
  public final android.widget.TextView errorBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView energyLabel;

  @NonNull
  public final android.widget.TextView packageSize;

  @NonNull
  public final android.widget.TextView previousPriceText;

  @NonNull
  public final android.widget.TextView wasPriceTypeText;

  @NonNull
  public final android.widget.TextView campaignDateText;

  @NonNull
  public final android.widget.TextView prepaidLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView decreaseQuantityButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton basketButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView increaseQuantityButton;

  @NonNull
  public final android.widget.LinearLayout additionalServicesContainer;

  @NonNull
  public final android.widget.TextView additionalServicesLabel;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer additionalServicesList;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel viewModel;

  protected BasketVariantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView productError,
      android.widget.TextView errorBar,
      androidx.appcompat.widget.AppCompatImageView energyLabel,
      android.widget.TextView packageSize,
      android.widget.TextView previousPriceText,
      android.widget.TextView wasPriceTypeText,
      android.widget.TextView campaignDateText,
      android.widget.TextView prepaidLabel,
      androidx.appcompat.widget.AppCompatImageView decreaseQuantityButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton basketButton,
      androidx.appcompat.widget.AppCompatImageView increaseQuantityButton,
      android.widget.LinearLayout additionalServicesContainer,
      android.widget.TextView additionalServicesLabel,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer additionalServicesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productError = productError;
    this.errorBar = errorBar;
    this.energyLabel = energyLabel;
    this.packageSize = packageSize;
    this.previousPriceText = previousPriceText;
    this.wasPriceTypeText = wasPriceTypeText;
    this.campaignDateText = campaignDateText;
    this.prepaidLabel = prepaidLabel;
    this.decreaseQuantityButton = decreaseQuantityButton;
    this.basketButton = basketButton;
    this.increaseQuantityButton = increaseQuantityButton;
    this.additionalServicesContainer = additionalServicesContainer;
    this.additionalServicesLabel = additionalServicesLabel;
    this.additionalServicesList = additionalServicesList;
  }

  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel viewModel);

  @Nullable
  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel getViewModel() {
    return viewModel;
  }
}
