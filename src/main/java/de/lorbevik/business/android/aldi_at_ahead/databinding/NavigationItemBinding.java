/*
 * Holds the views of one navigation entry (icon, container, arrow, divider and label) and a
 * bindable NavigationMenuItem. The constructor forwards base arguments to ViewDataBinding, then
 * stores the views. The item itself is set later through setNavigationItem, which a subclass
 * implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class NavigationItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  /**
   * Protected, so outside code changes it only through setNavigationItem.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem navigationItem;

  protected NavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, androidx.constraintlayout.widget.ConstraintLayout container,
      ImageView arrow, View divider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.arrow = arrow;
    this.divider = divider;
    this.label = label;
  }

  /**
   * Nullable, so an entry can be bound with no item.
   */
  public abstract void setNavigationItem(
      @Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem navigationItem);
}
