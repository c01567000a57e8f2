/*
 * Declares the two views of a screen, an InfoMessageContainer and a RecyclerView, for
 * FragmentHomeBindingImpl to fill from its mapped slots; it has no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView homeRecyclerView;

  /**
   * Stores both views after the superclass has taken the root and the local field count.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage,
      androidx.recyclerview.widget.RecyclerView homeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoMessage = infoMessage;
    this.homeRecyclerView = homeRecyclerView;
  }
}
