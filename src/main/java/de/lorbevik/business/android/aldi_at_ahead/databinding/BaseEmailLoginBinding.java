/*
 * Abstract binding base that exposes a login form's EditTextLayout email field and its social
 * label. A subclass passes the views in through the constructor, which stores them as final fields
 * after ViewDataBinding is set up.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEmailLoginBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailField;

  @NonNull
  public final android.widget.TextView socialLabel;

  protected BaseEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailField,
      android.widget.TextView socialLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
    this.socialLabel = socialLabel;
  }
}
