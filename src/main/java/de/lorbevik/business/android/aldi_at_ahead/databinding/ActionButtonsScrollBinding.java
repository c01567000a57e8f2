/*
 * Holds typed references to a screen with a primary and a secondary button, a scroll area, title
 * and message texts and a link list. It declares no bindable variables or setters, only the view
 * references the constructor receives.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class ActionButtonsScrollBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final PrimaryButton primaryButton;

  /**
   * A ConstraintLayout Barrier places constrained views against the outer edge of the views it
   * references; it draws nothing itself.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout linkList;

  @NonNull
  public final TextView messageText;

  /**
   * Eight references arrive by position. titleText and messageText are both TextView and divider
   * accepts any View, so misordered arguments among these compile silently.
   */
  protected ActionButtonsScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButton secondaryButton, PrimaryButton primaryButton, Barrier buttonBarrier,
      TextView titleText, ScrollView scrollContent, View divider, LinearLayout linkList,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.buttonBarrier = buttonBarrier;
    this.titleText = titleText;
    this.scrollContent = scrollContent;
    this.divider = divider;
    this.linkList = linkList;
    this.messageText = messageText;
  }
}
