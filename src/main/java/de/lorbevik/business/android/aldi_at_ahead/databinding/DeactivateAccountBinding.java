/*
 * Holds the five views of an account deactivation screen as public final fields for subclasses and
 * callers: two title and text pairs and a primary button. No variables are bound here. A subclass
 * such as DeactivateBinding locates the views and passes them in constructor order.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DeactivateAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView information1Title;

  @NonNull
  public final android.widget.TextView information1Text;

  @NonNull
  public final android.widget.TextView information2Title;

  @NonNull
  public final android.widget.TextView information2Text;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton deactivateButton;

  /**
   * Parameters must arrive in this order, which DeactivateBinding supplies from slots 1 to 5 of
   * its mapped array.
   */
  protected DeactivateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView information1Title,
      android.widget.TextView information1Text,
      android.widget.TextView information2Title,
      android.widget.TextView information2Text,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton deactivateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.information1Title = information1Title;
    this.information1Text = information1Text;
    this.information2Title = information2Title;
    this.information2Text = information2Text;
    this.deactivateButton = deactivateButton;
  }
}
