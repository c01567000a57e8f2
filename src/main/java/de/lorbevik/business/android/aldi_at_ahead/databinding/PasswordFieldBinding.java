/*
 * Typed holder for a password input with a strength meter, a strength label and a link. Two bound
 * variables drive it: the entered password text, and a flag that decides whether strength is
 * shown. The subclass implements both setters.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.strengthfinderview.StrengthFinder;

public abstract class PasswordFieldBinding extends ViewDataBinding {
  /**
   * A primitive boolean, so it stays false until setShowStrength is called.
   */
  @Bindable
  protected boolean showStrength;

  @Bindable
  protected String passwordText;

  @NonNull
  public final AldiLink link;

  @NonNull
  public final EditTextLayout passwordField;

  @NonNull
  public final AppCompatTextView strengthLabel;

  @NonNull
  public final StrengthFinder strengthMeter;

  protected PasswordFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AldiLink link, EditTextLayout passwordField, AppCompatTextView strengthLabel,
      StrengthFinder strengthMeter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.link = link;
    this.passwordField = passwordField;
    this.strengthLabel = strengthLabel;
    this.strengthMeter = strengthMeter;
  }

  /**
   * Accepts null, unlike setShowStrength.
   */
  public abstract void setPasswordText(@Nullable String passwordText);

  /**
   * Takes a primitive, so it can never receive null.
   */
  public abstract void setShowStrength(boolean showStrength);
}
