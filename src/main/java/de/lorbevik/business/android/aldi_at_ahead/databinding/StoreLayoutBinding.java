package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup subtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView arrow;

  @NonNull
  public final android.widget.TextView webEtagCommerceText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout transitBus;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;

  @NonNull
  public final android.view.View divider7;

  @NonNull
  public final android.view.View servicesLabel;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final android.view.View view4;

  @NonNull
  public final android.view.View divider3;

  @NonNull
  public final android.view.View divider4;

  @NonNull
  public final android.view.View view12;

  @NonNull
  public final android.view.View dividerComments;

  @NonNull
  public final android.view.View dividerTop;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;

  @NonNull
  public final android.widget.TextView favouriteInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView view6;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icPhone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icTime;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer secondaryItemContainer;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup phoneView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ProductStockBinding stockLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout transitRegional;

  @NonNull
  public final android.widget.TextView view11;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer container;

  @NonNull
  public final android.widget.TextView view7;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView shopDistance;

  @NonNull
  public final android.widget.TextView view14;

  @NonNull
  public final android.widget.TextView view9;

  @NonNull
  public final android.widget.TextView view13;

  @NonNull
  public final android.widget.TextView view8;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @NonNull
  public final android.widget.TextView view10;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView storeLocalisedAddress;

  @NonNull
  public final android.widget.TextView storeName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view15;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier statusIcon;

  @NonNull
  public final android.view.View closeIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout transitRegex;

  @Bindable
  protected java.lang.String title;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel viewModel;

  protected StoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup subtitle,
      androidx.appcompat.widget.AppCompatImageView arrow,
      android.widget.TextView webEtagCommerceText,
      androidx.constraintlayout.widget.ConstraintLayout transitBus,
      android.widget.TextView priceText,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton,
      android.view.View divider7,
      android.view.View servicesLabel,
      android.view.View divider2,
      android.view.View view4,
      android.view.View divider3,
      android.view.View divider4,
      android.view.View view12,
      android.view.View dividerComments,
      android.view.View dividerTop,
      androidx.constraintlayout.widget.Guideline endGuideline,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton,
      android.widget.TextView favouriteInfo,
      androidx.appcompat.widget.AppCompatImageView icAddress,
      androidx.appcompat.widget.AppCompatImageView view6,
      androidx.appcompat.widget.AppCompatImageView icPhone,
      androidx.appcompat.widget.AppCompatImageView icTime,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer secondaryItemContainer,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup phoneView,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ProductStockBinding stockLayout,
      androidx.constraintlayout.widget.ConstraintLayout transitRegional,
      android.widget.TextView view11,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer container,
      android.widget.TextView view7,
      androidx.appcompat.widget.AppCompatTextView shopDistance,
      android.widget.TextView view14,
      android.widget.TextView view9,
      android.widget.TextView view13,
      android.widget.TextView view8,
      androidx.constraintlayout.widget.Guideline startGuideline,
      android.widget.TextView view10,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.TextView storeLocalisedAddress,
      android.widget.TextView storeName,
      androidx.appcompat.widget.AppCompatTextView view15,
      androidx.constraintlayout.widget.Barrier statusIcon,
      android.view.View closeIcon,
      androidx.constraintlayout.widget.ConstraintLayout transitRegex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.arrow = arrow;
    this.webEtagCommerceText = webEtagCommerceText;
    this.transitBus = transitBus;
    this.priceText = priceText;
    this.primaryButton = primaryButton;
    this.divider7 = divider7;
    this.servicesLabel = servicesLabel;
    this.divider2 = divider2;
    this.view4 = view4;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.view12 = view12;
    this.dividerComments = dividerComments;
    this.dividerTop = dividerTop;
    this.endGuideline = endGuideline;
    this.secondaryButton = secondaryButton;
    this.favouriteInfo = favouriteInfo;
    this.icAddress = icAddress;
    this.view6 = view6;
    this.icPhone = icPhone;
    this.icTime = icTime;
    this.secondaryItemContainer = secondaryItemContainer;
    this.phoneView = phoneView;
    this.stockLayout = stockLayout;
    this.transitRegional = transitRegional;
    this.view11 = view11;
    this.container = container;
    this.view7 = view7;
    this.shopDistance = shopDistance;
    this.view14 = view14;
    this.view9 = view9;
    this.view13 = view13;
    this.view8 = view8;
    this.startGuideline = startGuideline;
    this.view10 = view10;
    this.scrollView = scrollView;
    this.storeLocalisedAddress = storeLocalisedAddress;
    this.storeName = storeName;
    this.view15 = view15;
    this.statusIcon = statusIcon;
    this.closeIcon = closeIcon;
    this.transitRegex = transitRegex;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel viewModel);
}
