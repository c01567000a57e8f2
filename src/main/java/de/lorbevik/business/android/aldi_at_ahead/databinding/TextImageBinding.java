/*
 * Abstract holder for a layout with a title TextView and an icon image view. Subclasses pass both
 * in, and it declares no variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * localFieldCount goes unchanged to ViewDataBinding. The two views are stored exactly as given.
   */
  protected TextImageBinding(Object bindingComponent, View root, int localFieldCount,
      TextView title, AppCompatImageView icon) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.icon = icon;
  }

}
