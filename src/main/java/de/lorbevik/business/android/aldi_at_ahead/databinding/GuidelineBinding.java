/*
 * Holds a ConstraintLayout with start and end Guidelines, an image and a label, with no bindable
 * variables. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding, then stores the five views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {
  /**
   * Stored apart from _root, which goes to the base class; nothing here requires the two to be the
   * same view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final TextView label;

  protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.constraintlayout.widget.Guideline startGuideline,
      androidx.constraintlayout.widget.Guideline endGuideline,
      androidx.appcompat.widget.AppCompatImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.image = image;
    this.label = label;
  }
}
