/*
 * Gives callers typed access to the views of a basket button layout: a container, a guideline, a
 * remove icon, an editable label and an add button. The constructor passes the binding component,
 * the root and the count of observed fields on to the base. It then keeps each view exactly as it
 * was handed in.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BigBasketButtonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView removeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText label;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton addButton;

  /**
   * Subclasses pass the views they have already looked up in the inflated layout. Because the
   * fields are final, those views stay fixed for as long as the binding lives.
   */
  protected BigBasketButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.appcompat.widget.AppCompatImageView removeButton,
      androidx.appcompat.widget.AppCompatEditText label,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton addButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guideline = guideline;
    this.removeButton = removeButton;
    this.label = label;
    this.addButton = addButton;
  }
}
