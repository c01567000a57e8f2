/*
 * Holds a PrimaryButton with title and subtitle text views, plus one bindable String. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding,
 * then stores each view once.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class ButtonTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  protected String text;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton button, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Accepts null; the implementing subclass decides what a null text shows.
   */
  public abstract void setText(@Nullable String text);
}
