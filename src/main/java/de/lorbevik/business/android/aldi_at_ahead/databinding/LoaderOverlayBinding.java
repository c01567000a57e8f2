/*
 * Typed holder for a FrameLayout that stacks a loader view and a divider. No variables are bound,
 * so the host shows and hides the loader itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;

public abstract class LoaderOverlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View divider;

  /**
   * No bound variable drives this view; change its state through the view's own methods.
   */
  @NonNull
  public final AldiLoader loader;

  protected LoaderOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, View divider, AldiLoader loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.divider = divider;
    this.loader = loader;
  }
}
