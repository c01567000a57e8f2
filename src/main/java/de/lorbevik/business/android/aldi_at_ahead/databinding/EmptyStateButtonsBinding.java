/*
 * Typed holder for an empty-state or alert block: an icon, a title, a subtitle and a row with a
 * primary and a secondary button. One AlertBanner view model feeds the block. The subclass
 * supplies the body of setViewModel, which takes that model in.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.EmptyStateButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;

public abstract class EmptyStateButtonsBinding extends ViewDataBinding {
  @Bindable
  protected AlertBanner viewModel;

  @NonNull
  public final EmptyStateButton primaryButton;

  @NonNull
  public final EmptyStateButton secondaryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout buttonRow;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   * Each view argument is stored unchanged in its final field.
   */
  protected EmptyStateButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateButton primaryButton, EmptyStateButton secondaryButton, TextView title,
      ImageView icon, TextView subtitle, LinearLayout buttonRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.buttonRow = buttonRow;
  }

  /**
   * Marked Nullable, so callers may clear the model by passing null.
   */
  public abstract void setViewModel(@Nullable AlertBanner viewModel);
}
