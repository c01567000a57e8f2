/*
 * Abstract binding base exposing six views as public final fields: a secondary and a primary
 * button, a subtitle and a title TextView, a ScrollView and a LinearLayout content.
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

public abstract class TwoButtonScrollBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  /**
   * Subtitle and title are both TextView, so their positions in the argument list, third and
   * sixth, decide which field each view fills. The remaining arguments are stored in the same way,
   * in order.
   */
  protected TwoButtonScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButton secondaryButton, PrimaryButton primaryButton, TextView subtitle,
      ScrollView scrollView, LinearLayout content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.subtitle = subtitle;
    this.scrollView = scrollView;
    this.content = content;
    this.title = title;
  }
}
