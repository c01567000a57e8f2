/*
 * Abstract binding base holding a primary and a secondary text view as public final fields. A
 * subclass constructor passes the two views in that order after the binding component, root and
 * local field count, and the base only stores them.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView primaryText;

  @NonNull
  public final android.widget.TextView secondaryText;

  protected ConstraintItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView primaryText,
      android.widget.TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
