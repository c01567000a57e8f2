/*
 * Abstract binding base exposing five views as public final fields: a PrimaryButtonSmall, the
 * ConstraintLayout container, an AppCompatEditText input, a Guideline and an AppCompatImageView
 * icon.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;

public abstract class SmallButtonInputBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButtonSmall primaryButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Arguments are stored one field each, in the order primaryButton, container, input, guideline,
   * icon, with no further setup.
   */
  protected SmallButtonInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButtonSmall primaryButton, ConstraintLayout container, AppCompatEditText input,
      Guideline guideline, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.container = container;
    this.input = input;
    this.guideline = guideline;
    this.icon = icon;
  }
}
