/*
 * Combines a nested ButtonTextBinding header, a RecyclerView and an InfoMessageContainer, with no
 * bindable variables. The constructor hands base arguments to ViewDataBinding, then stores the
 * three parts.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InfoListBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A binding rather than a view, so its views are reached through it, for example
   * header.titleText.
   */
  @NonNull
  public final ButtonTextBinding header;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage;

  protected InfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonTextBinding header, androidx.recyclerview.widget.RecyclerView recyclerView,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.infoMessage = infoMessage;
  }
}
