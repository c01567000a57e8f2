/*
 * Holds the views of a data-bound button layout and one bindable AlertBanner view model. The views
 * are a PrimaryButton, title and subtitle text, an image and the enclosing ConstraintLayout. A
 * subclass resolves them and passes them in; the constructor hands the binding component, root and
 * observed-field count to ViewDataBinding before storing each reference.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class ButtonBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  /**
   * Protected, so code outside the binding classes goes through setViewModel to change it.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner viewModel;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton button, TextView title,
      androidx.appcompat.widget.AppCompatImageView image, TextView subtitle,
      androidx.constraintlayout.widget.ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
    this.container = container;
  }

  /**
   * Accepts null; how null is shown is up to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner viewModel);
}
