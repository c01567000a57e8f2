/*
 * Abstract binding for a screen that has primary and secondary buttons, a divider, a filter list,
 * an included offline bar binding, a loader overlay and a toolbar. It also holds the bindable
 * title and subtitle strings. The constructor only stores the views it is given. Subclasses must
 * implement setTitle and setSubtitle.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FavListGroupingModel extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView filterList;

  /**
   * The offline bar is a ViewModelBinding, the same type EmailChangeBinding uses for its included
   * offline bar, which has its own invalidateAll and pending-binding state rather than being a
   * plain view.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding offlineBar;

  @NonNull
  public final android.view.View overlayBackground;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  /**
   * Protected with no getter, so only subclass code reads or writes it directly.
   */
  @Bindable
  protected java.lang.String title;

  /**
   * Like title, this starts as null until a subclass assigns it.
   */
  @Bindable
  protected java.lang.String subtitle;

  protected FavListGroupingModel(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton,
      android.view.View divider,
      androidx.recyclerview.widget.RecyclerView filterList,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding offlineBar,
      android.view.View overlayBackground,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.filterList = filterList;
    this.offlineBar = offlineBar;
    this.overlayBackground = overlayBackground;
    this.overlayLogo = overlayLogo;
    this.toolbar = toolbar;
  }

  /**
   * Left to subclasses, which decide how a new title reaches the views.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  /**
   * Left to subclasses, like setTitle.
   */
  public abstract void setSubtitle(@Nullable java.lang.String subtitle);
}
