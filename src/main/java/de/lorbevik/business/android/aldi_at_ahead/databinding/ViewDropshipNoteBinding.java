/*
 * Holds final references to a label, a link component and their ConstraintLayout for one note
 * layout; no bindable values are declared.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

public abstract class ViewDropshipNoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final AldiLink link;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores the three views in the order label, link, root layout after passing the rest to
   * ViewDataBinding.
   */
  protected ViewDropshipNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, AldiLink link, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.link = link;
    this.rootLayout = rootLayout;
  }
}
