/*
 * Holds an image, start and end Guidelines and a label, with no bindable variables. These are the
 * same view types GuidelineBinding holds, minus its root field, and in a different parameter
 * order. The constructor forwards base arguments to ViewDataBinding, then stores the four views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ViewFilterSelectedListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final TextView label;

  protected ViewFilterSelectedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView image,
      androidx.constraintlayout.widget.Guideline startGuideline,
      androidx.constraintlayout.widget.Guideline endGuideline, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.label = label;
  }
}
