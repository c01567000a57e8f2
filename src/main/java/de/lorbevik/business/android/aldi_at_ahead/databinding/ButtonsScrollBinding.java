/*
 * Holds typed references to the views of a scrolling layout: a title, a container of buttons, a
 * footer text and one primary and one secondary button, so callers use fields instead of id
 * lookups. A concrete subclass passes the views in through the constructor, and each field is
 * final and non-null, so it is set once and never replaced.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class ButtonsScrollBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView footerText;

  /**
   * The first three arguments go straight to the base binding. The views after them are stored by
   * position, so a subclass must pass them in exactly this parameter order.
   */
  protected ButtonsScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButton secondaryButton, PrimaryButton primaryButton, TextView titleText,
      ScrollView scrollView, LinearLayout buttonContainer, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.buttonContainer = buttonContainer;
    this.footerText = footerText;
  }
}
