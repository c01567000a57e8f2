/*
 * Abstract binding base that exposes a product list's RecyclerView and the InfoMessageContainer
 * shown as its message banner. A subclass passes both views to the constructor, which stores them
 * as final fields after ViewDataBinding is set up.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProductListBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer messageBanner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected BaseProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer messageBanner,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageBanner = messageBanner;
    this.recyclerView = recyclerView;
  }
}
