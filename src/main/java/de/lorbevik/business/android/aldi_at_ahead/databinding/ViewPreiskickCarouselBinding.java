/*
 * Base binding exposing the carousel's heading TextView and its RecyclerView, both supplied by a
 * subclass constructor and fixed from then on. Nothing here sets an adapter or layout manager, so
 * the RecyclerView shows nothing until one is attached.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPreiskickCarouselBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ViewPreiskickCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.recyclerView = recyclerView;
  }
}
