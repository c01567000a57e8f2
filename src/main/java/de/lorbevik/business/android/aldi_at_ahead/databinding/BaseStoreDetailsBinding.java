/*
 * Abstract binding base for store details. It holds two nested bindings, ActionButtonBinding and
 * StoreLayoutBinding, rather than plain views, plus a bindable description string. A subclass
 * implements setDescription to change that description.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseStoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonBinding closedStoreDetails;

  @NonNull
  public final StoreLayoutBinding storeDetails;

  @Bindable
  protected java.lang.String description;

  protected BaseStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonBinding closedStoreDetails,
      StoreLayoutBinding storeDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closedStoreDetails = closedStoreDetails;
    this.storeDetails = storeDetails;
  }

  public abstract void setDescription(@Nullable java.lang.String description);
}
