/*
 * Abstract holder for a labelled image layout. It keeps the icon, label and root ConstraintLayout
 * views handed in by a subclass, plus a bindable labelText string that subclasses set and bind to
 * the views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelledImageBinding extends ViewDataBinding {
  // variables

  @Bindable
  protected String labelText;

  // views
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * localFieldCount goes unchanged to ViewDataBinding and sizes the slots for observable fields a
   * subclass may register. The three views are stored as given.
   */
  protected LabelledImageBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView icon, TextView label, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.label = label;
    this.rootLayout = rootLayout;
  }

}
