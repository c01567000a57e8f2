/*
 * Typed holder for an input row: an EditTextLayout field with a hint text, an underline and a
 * divider. No variables are bound here, so the host sets text and state on the views directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;

public abstract class EditTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final EditTextLayout editField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View underline;

  /**
   * All four views are fixed when the object is built and can't be replaced later, because the
   * fields are final.
   */
  protected EditTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditTextLayout editField, TextView hintText, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.editField = editField;
    this.hintText = hintText;
    this.underline = underline;
  }
}
