/*
 * Holds the views of a form with a password field, a confirmation field, a link, a description, a
 * divider and a submit button. It also keeps two bindable strings, input text and hint text. The
 * views are fixed when the binding is built. The two strings can change later, but only through
 * the abstract setters, so how a new value reaches the views depends on the concrete subclass.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class EditTextFormBinding extends ViewDataBinding {
  @NonNull
  public final EditTextLayout passwordLayout;

  @NonNull
  public final AldiLink linkView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final EditTextLayout confirmLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final PrimaryButton submitButton;

  /**
   * Bindable: it is written only through setInputText, which is implemented in a subclass. It
   * starts out null until that setter is called.
   */
  @Bindable
  protected String inputText;

  /**
   * Bindable like inputText and written only through setHintText. It is a plain string value, not
   * a reference to a view.
   */
  @Bindable
  protected String hintText;

  /**
   * The views are assigned by position after the base binding is set up, so the argument order has
   * to match what a subclass passes.
   */
  protected EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextLayout passwordLayout, AldiLink linkView, AppCompatTextView descriptionText,
      ConstraintLayout formLayout, EditTextLayout confirmLayout, View divider,
      PrimaryButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordLayout = passwordLayout;
    this.linkView = linkView;
    this.descriptionText = descriptionText;
    this.formLayout = formLayout;
    this.confirmLayout = confirmLayout;
    this.divider = divider;
    this.submitButton = submitButton;
  }

  /**
   * Null is allowed. Storing the value and refreshing the views is left to the implementing
   * subclass.
   */
  public abstract void setInputText(@Nullable String inputText);

  public abstract void setHintText(@Nullable String hintText);
}
