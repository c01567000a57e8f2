/*
 * Declares the twelve views of a basket-line layout and a bindable ProductInBasketViewModel for a
 * subclass to fill and bind. The constructor only stores the views it receives, and setting the
 * view model and reacting to it are left to the subclass's setViewModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FixedBasketInfoBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer ancestorMoqWarningMessage;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView labelFour;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton addButton;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView labelOne;

  @NonNull
  public final android.widget.TextView labelTwo;

  @NonNull
  public final android.widget.TextView labelThree;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  /**
   * Starts null; this class neither assigns nor exposes it, so reading and writing it is left to
   * subclasses and this package.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ProductInBasketViewModel mViewModel;

  /**
   * Each argument is stored one-to-one in its same-named final field. Because seven parameters are
   * TextViews and two are Guidelines, passing two of them in swapped positions compiles and
   * silently swaps the views.
   */
  protected FixedBasketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer ancestorMoqWarningMessage,
      androidx.constraintlayout.widget.Guideline endGuideline,
      android.widget.TextView titleText,
      android.widget.TextView subtitleText,
      android.widget.TextView labelFour,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton addButton,
      android.widget.ImageView iconView,
      android.widget.TextView descriptionText,
      android.widget.TextView labelOne,
      android.widget.TextView labelTwo,
      android.widget.TextView labelThree,
      androidx.constraintlayout.widget.Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ancestorMoqWarningMessage = ancestorMoqWarningMessage;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelFour = labelFour;
    this.addButton = addButton;
    this.iconView = iconView;
    this.descriptionText = descriptionText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.startGuideline = startGuideline;
  }

  /**
   * The annotation allows null, so implementations must cope with a missing view model.
   */
  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ProductInBasketViewModel viewModel);
}
