/*
 * Holds the views of a layout with a logo image, a title, a subtitle, a root container and one
 * primary action button. Every reference is final and non-null, and each is passed in once through
 * the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class LogoActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PrimaryButton actionButton;

  /**
   * The first three arguments go to the base binding. The five views after them are stored by
   * position, so the argument order must match.
   */
  protected LogoActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, TextView titleText, TextView subtitleText,
      ConstraintLayout rootLayout, PrimaryButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }
}
