/*
 * A binding base with no views, only a bindable StyledText view model. setViewModel is left to a
 * subclass, and the constructor just forwards the binding component, root and observed-field count
 * to ViewDataBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ViewModelBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.StyledText viewModel;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.StyledText viewModel);
}
