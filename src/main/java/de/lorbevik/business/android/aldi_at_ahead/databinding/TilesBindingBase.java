/*
 * Takes one RecyclerView in its constructor and exposes it as the final field a, with no bindable
 * variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TilesBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView a;

  protected TilesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
  }
}
