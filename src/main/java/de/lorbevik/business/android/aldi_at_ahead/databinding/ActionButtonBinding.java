package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup closureView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closureMessageText;

  @NonNull
  public final android.widget.TextView closureSecondView;

  @NonNull
  public final android.view.View view2;

  @NonNull
  public final android.view.View view3;

  @NonNull
  public final android.view.View dividerComments;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton favouriteButton;

  @NonNull
  public final android.widget.TextView favouriteInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView view4;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout scrollContent;

  @NonNull
  public final android.widget.TextView view5;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView shopDistance;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @NonNull
  public final androidx.core.widget.NestedScrollView contentView;

  @NonNull
  public final android.widget.TextView view1;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.view.View closureIcon;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup closureView,
      androidx.constraintlayout.widget.ConstraintLayout closureMessageText,
      android.widget.TextView closureSecondView,
      android.view.View view2,
      android.view.View view3,
      android.view.View dividerComments,
      androidx.constraintlayout.widget.Guideline endGuideline,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton favouriteButton,
      android.widget.TextView favouriteInfo,
      androidx.appcompat.widget.AppCompatImageView view4,
      androidx.constraintlayout.widget.ConstraintLayout scrollContent,
      android.widget.TextView view5,
      androidx.appcompat.widget.AppCompatTextView shopDistance,
      androidx.constraintlayout.widget.Guideline startGuideline,
      androidx.core.widget.NestedScrollView contentView,
      android.widget.TextView view1,
      android.widget.TextView nameText,
      android.view.View closureIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closureView = closureView;
    this.closureMessageText = closureMessageText;
    this.closureSecondView = closureSecondView;
    this.view2 = view2;
    this.view3 = view3;
    this.dividerComments = dividerComments;
    this.endGuideline = endGuideline;
    this.favouriteButton = favouriteButton;
    this.favouriteInfo = favouriteInfo;
    this.view4 = view4;
    this.scrollContent = scrollContent;
    this.view5 = view5;
    this.shopDistance = shopDistance;
    this.startGuideline = startGuideline;
    this.contentView = contentView;
    this.view1 = view1;
    this.nameText = nameText;
    this.closureIcon = closureIcon;
  }

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel storeViewModel;

  public abstract void setStoreViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel storeViewModel);
}
