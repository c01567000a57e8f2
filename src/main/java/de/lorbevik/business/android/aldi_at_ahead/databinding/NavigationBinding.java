/*
 * Base binding for a navigation tab layout. It holds seven views as public final fields and a
 * bindable ObservableToggleItem. That item is set through the abstract setNavigationViewModel,
 * which a subclass implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationBinding extends ViewDataBinding {
  /**
   * The tab's label (binding_1), which the view model's title fills.
   */
  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.view.View horizontalBarrier;

  @NonNull
  public final android.widget.ImageView arrowImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The counter badge (basket_counter), which NavigationBarTab fills.
   */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.view.View verticalBarrier;

  /**
   * Protected and written only through setNavigationViewModel. Which views it updates is left to
   * the subclass.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.ObservableToggleItem navigationViewModel;

  /**
   * A subclass must pass the views in this parameter order, not in the order the fields are
   * declared, because titleText comes first here and subtitleText sixth. Swapping the two
   * TextViews would bind each one to the other's field.
   */
  protected NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.widget.ImageView iconImage,
      android.view.View horizontalBarrier,
      android.widget.ImageView arrowImage,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.TextView subtitleText,
      android.view.View verticalBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.horizontalBarrier = horizontalBarrier;
    this.arrowImage = arrowImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.verticalBarrier = verticalBarrier;
  }

  public abstract void setNavigationViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.ObservableToggleItem navigationViewModel);
}
