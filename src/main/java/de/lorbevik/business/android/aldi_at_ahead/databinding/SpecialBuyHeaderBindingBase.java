/*
 * Holds the root ConstraintLayout and the header TextView of a special-buy calendar header as
 * final fields that a subclass fills through the constructor. It declares no bindable variables;
 * the local field count is passed straight on to ViewDataBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpecialBuyHeaderBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView specialbuyCalendarHeaderText;

  protected SpecialBuyHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.TextView specialbuyCalendarHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.specialbuyCalendarHeaderText = specialbuyCalendarHeaderText;
  }
}
