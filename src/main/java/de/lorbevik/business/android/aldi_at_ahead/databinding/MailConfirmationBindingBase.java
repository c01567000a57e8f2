/*
 * Declares the views of the mail-confirmation layout as public final fields and holds the bindable
 * login button text. A concrete subclass looks up the views and passes them to this constructor in
 * the order title, confirmation, login, continue-as-guest. That subclass also implements the
 * setter that stores the text and requests a rebind.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MailConfirmationBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView confirmationText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton loginButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton continueAsGuestButton;

  /**
   * Written only by the subclass setter and read back by getLoginButtonText. Null is allowed and
   * means no text is applied.
   */
  @Bindable
  protected java.lang.String loginButtonText;

  protected MailConfirmationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.widget.TextView confirmationText,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton loginButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton continueAsGuestButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.confirmationText = confirmationText;
    this.loginButton = loginButton;
    this.continueAsGuestButton = continueAsGuestButton;
  }

  public abstract void setLoginButtonText(@Nullable java.lang.String loginButtonText);

  @Nullable
  public java.lang.String getLoginButtonText() {
    return loginButtonText;
  }
}
