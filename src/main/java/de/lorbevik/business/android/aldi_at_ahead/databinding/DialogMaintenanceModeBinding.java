/*
 * Holds the same eleven dialog views as DialogBindingBase, in the same order and with the same
 * types, as a separate class that extends ViewDataBinding directly. Each view is a public final
 * field set once through the protected constructor. No variables or observable fields are
 * declared.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMaintenanceModeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  /**
   * title, titleText, subtitle and subtitleText are all TextViews, told apart only by their
   * position in the constructor.
   */
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * messageText, bodyText and footerText likewise share a type and depend on argument order.
   */
  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.TextView bodyText;

  @NonNull
  public final android.widget.TextView footerText;

  /**
   * button and primaryButton are both PrimaryButton, so a subclass must keep their argument order
   * to avoid wiring the wrong one.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;

  /**
   * Eleven views follow the usual three binding arguments; their count and order must match what a
   * subclass casts from its mapped slots.
   */
  protected DialogMaintenanceModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imageView,
      android.widget.TextView title,
      android.widget.TextView titleText,
      android.widget.TextView subtitle,
      android.widget.TextView subtitleText,
      android.widget.TextView messageText,
      android.widget.TextView bodyText,
      android.widget.TextView footerText,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.title = title;
    this.titleText = titleText;
    this.subtitle = subtitle;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.button = button;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
