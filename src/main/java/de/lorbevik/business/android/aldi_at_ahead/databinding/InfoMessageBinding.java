/*
 * Holds an InfoMessageContainer and a RecyclerView, with no bindable variables. The base
 * ViewDataBinding gets the binding component, root and observed-field count before the two views
 * are stored.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InfoMessageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected InfoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoMessage = infoMessage;
    this.recyclerView = recyclerView;
  }
}
