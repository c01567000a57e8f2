/*
 * Declares the views of a split container as final public fields, all set once in the constructor
 * for a subclass to supply. These are a header divider, right and root ConstraintLayouts and a
 * swipeable icon view, plus the binding of an included subtitle layout.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SplitContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View headerDivider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rightContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * This is a nested SubtitleBinding rather than a view, and the included layout's own views and
   * variables are reached through it.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.SubtitleBinding innerBinding;

  @NonNull
  public final android.view.View swipeableIcon;

  protected SplitContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View headerDivider,
      androidx.constraintlayout.widget.ConstraintLayout rightContainer,
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      de.lorbevik.business.android.aldi_at_ahead.databinding.SubtitleBinding innerBinding,
      android.view.View swipeableIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.rightContainer = rightContainer;
    this.rootView = rootView;
    this.innerBinding = innerBinding;
    this.swipeableIcon = swipeableIcon;
  }
}
