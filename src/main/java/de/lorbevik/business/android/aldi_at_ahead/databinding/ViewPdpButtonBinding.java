/*
 * Base binding that holds the title TextView and the divider View, both handed in once by a
 * subclass constructor and kept final.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A labelled row: the title text and the divider under it.
 */
public abstract class ViewPdpButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  protected ViewPdpButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, View divider) {
    // @NonNull is not checked at runtime, so the views are stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.divider = divider;
  }
}
