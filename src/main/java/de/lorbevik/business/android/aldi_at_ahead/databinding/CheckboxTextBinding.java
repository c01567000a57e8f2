/*
 * Exposes a checkbox, its text and their ConstraintLayout container, plus a bindable checked value
 * for subclasses to bind.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView checkboxText;

  /**
   * A boxed Boolean, so it can be null as well as true or false; null is its value until something
   * assigns it.
   */
  @Bindable
  protected Boolean checked;

  /**
   * The parameter checkBox lands in field checkbox and text in checkboxText, so arguments must
   * come in the order checkbox, root layout, text.
   */
  protected CheckboxTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ConstraintLayout rootLayout, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkBox;
    this.rootLayout = rootLayout;
    this.checkboxText = text;
  }
}
