/*
 * Abstract binding base for a password form: a primary button, a forgot-password link and the
 * password EditTextLayout. It also holds a bindable hint string. The constructor stores the three
 * views as final fields. The hint can only be changed through the abstract setHint that a subclass
 * implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BasePasswordBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink forgotPasswordButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordEdittext;

  @Bindable
  protected java.lang.String hint;

  protected BasePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink forgotPasswordButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.passwordEdittext = passwordEdittext;
  }

  public abstract void setHint(@Nullable java.lang.String hint);
}
