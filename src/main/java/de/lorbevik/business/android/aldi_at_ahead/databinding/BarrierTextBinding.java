/*
 * Holds typed, final references to a Barrier, a label TextView and the enclosing ConstraintLayout
 * of one layout, so callers reach these views directly instead of looking them up by id.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierTextBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Passes the binding component, root view and observed-field count to ViewDataBinding, then
   * stores each view reference unchanged.
   */
  protected BarrierTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView label, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.label = label;
    this.rootLayout = rootLayout;
  }
}
