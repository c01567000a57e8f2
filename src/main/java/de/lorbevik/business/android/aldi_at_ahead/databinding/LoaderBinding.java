/*
 * Holds the views of a loading screen: an icon, a message, a loader widget, a close icon, a
 * content container and a nested binding used as a footer bar. Every reference is final and passed
 * in once through the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;

public abstract class LoaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final AldiLoader loader;

  /**
   * This is a nested binding for an included layout, not a view. The footer's own views are
   * reached through it.
   */
  @NonNull
  public final ViewModelBinding footerBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The close icon is a separate ImageView from iconView, even though both have the same type.
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * The views are assigned by position after the base binding is set up, so the argument order has
   * to match what a subclass passes.
   */
  protected LoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView messageView, AldiLoader loader, ViewModelBinding footerBar,
      ConstraintLayout contentLayout, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.messageView = messageView;
    this.loader = loader;
    this.footerBar = footerBar;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
  }
}
