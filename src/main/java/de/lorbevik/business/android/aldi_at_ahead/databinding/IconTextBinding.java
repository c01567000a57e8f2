/*
 * Keeps a container ConstraintLayout holding a label TextView between a start icon and an end
 * icon; with no bindable variables, callers set text and images on these views directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final ConstraintLayout container;

  /**
   * iconStart and iconEnd share a type, so passing them in swapped order compiles and mirrors the
   * icons.
   */
  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconStart, TextView textLabel, AppCompatImageView iconEnd,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.textLabel = textLabel;
    this.iconEnd = iconEnd;
    this.container = container;
  }
}
