/*
 * Typed holder for a row with a label, a value and a divider, laid out against a ConstraintLayout
 * Barrier. A subclass fills the views and holds the KeyValue view model.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue;

public abstract class BarrierTextBinding2 extends ViewDataBinding {
  /**
   * No setter is declared in this class, so writing this model and asking for a rebind is left to
   * subclasses.
   */
  @Bindable
  protected KeyValue viewModel;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView value;

  protected BarrierTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView label, View divider, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.label = label;
    this.divider = divider;
    this.value = value;
  }
}
