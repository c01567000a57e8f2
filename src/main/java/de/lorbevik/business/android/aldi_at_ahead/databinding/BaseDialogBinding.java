/*
 * Abstract binding base for a dialog layout with a title, a description, a scrolling text area, a
 * close button and a primary button. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and stores each view in a public final field. A subclass supplies
 * the views, so callers reach them directly as fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeButton;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.ScrollView dialogScrollview;

  @NonNull
  public final android.widget.LinearLayout textContainer;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The views come from a subclass, typically cast from mapBindings slots. The fields are final,
   * so this set of views stays fixed for the binding's life.
   */
  protected BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button2,
      androidx.appcompat.widget.AppCompatImageView closeButton,
      android.widget.TextView description,
      android.widget.ScrollView dialogScrollview,
      android.widget.LinearLayout textContainer,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.closeButton = closeButton;
    this.description = description;
    this.dialogScrollview = dialogScrollview;
    this.textContainer = textContainer;
    this.title = title;
  }
}
