/*
 * Declares a form binding with a toolbar, a header, an email field and a confirm button, plus two
 * bindable strings for the button text and the email label. Subclasses implement the setters, and
 * the getters here only return the stored fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailField;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton confirmButton;

  /**
   * Both strings start null, so each getter returns null until something has stored a value in the
   * matching field.
   */
  @Bindable
  protected java.lang.String confirmButtonText;

  @Bindable
  protected java.lang.String emailLabel;

  /**
   * Stores the four views in their final fields after the superclass has recorded the root and the
   * local field count.
   */
  protected FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar,
      android.widget.TextView headerText,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailField,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.emailField = emailField;
    this.confirmButton = confirmButton;
  }

  public abstract void setConfirmButtonText(@Nullable java.lang.String confirmButtonText);

  @Nullable
  public java.lang.String getConfirmButtonText() {
    return confirmButtonText;
  }

  public abstract void setEmailLabel(@Nullable java.lang.String emailLabel);

  @Nullable
  public java.lang.String getEmailLabel() {
    return emailLabel;
  }
}
