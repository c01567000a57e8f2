/*
 * Holds a divider, a ConstraintLayout, a RecyclerView and an icon, with no bindable variables. The
 * constructor forwards base arguments to ViewDataBinding and then stores the four views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final ImageView icon;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      androidx.constraintlayout.widget.ConstraintLayout layout,
      androidx.recyclerview.widget.RecyclerView recyclerView, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.icon = icon;
  }
}
