package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding base for an icon, a spacer and a label inside a ConstraintLayout. A subclass
 * such as ButtonGeneralBindingImpl casts its mapped slots and passes them to the constructor,
 * which stores them as public final fields.
 */
public abstract class BaseImageTextBinding extends ViewDataBinding {
  /** The layout's root, the view whose background shows the button's state. */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.Space spacer;

  @NonNull
  public final android.widget.TextView label;

  /**
   * The root parameter is the layout's own root view. ButtonGeneralBindingImpl passes slot 0 here,
   * which is also the view it gives as _root.
   */
  protected BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout root,
      android.widget.ImageView icon,
      android.widget.Space spacer,
      android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.spacer = spacer;
    this.label = label;
  }
}
