/*
 * Holds typed references to the views of a two-field input form, plus two bindable strings that a
 * concrete subclass sets through abstract setters. The base ViewDataBinding receives the binding
 * component, the root and the local field count.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class AccountFormBinding extends ViewDataBinding {
  @NonNull
  public final EditTextLayout emailField;

  @NonNull
  public final Guideline emailGuide;

  @NonNull
  public final AldiLink helpLink;

  @NonNull
  public final AldiNestedScrollView scrollContainer;

  @NonNull
  public final EditTextLayout passwordField;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ErrorMessageView errorMessage;

  @NonNull
  public final Guideline passwordGuide;

  @NonNull
  public final View divider;

  @NonNull
  public final PrimaryButton submitButton;

  @Bindable
  protected String email;

  @Bindable
  protected String password;

  /**
   * Ten references arrive by position. emailField and passwordField share EditTextLayout, and
   * emailGuide and passwordGuide share Guideline, so swapping either pair compiles silently and
   * misroutes input or layout. divider is typed as a plain View and accepts any view.
   */
  protected AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextLayout emailField, Guideline emailGuide, AldiLink helpLink,
      AldiNestedScrollView scrollContainer, EditTextLayout passwordField, AppCompatTextView titleText,
      ErrorMessageView errorMessage, Guideline passwordGuide, View divider,
      PrimaryButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
    this.emailGuide = emailGuide;
    this.helpLink = helpLink;
    this.scrollContainer = scrollContainer;
    this.passwordField = passwordField;
    this.titleText = titleText;
    this.errorMessage = errorMessage;
    this.passwordGuide = passwordGuide;
    this.divider = divider;
    this.submitButton = submitButton;
  }

  /**
   * Abstract here; the concrete subclass supplies the behavior, and null is an accepted value.
   */
  public abstract void setEmail(@Nullable String email);

  public abstract void setPassword(@Nullable String password);
}
