/*
 * Exposes an icon, a label and a text view placed between a start and an end Guideline in a
 * ConstraintLayout, together with a bindable subtitle string. Concrete subclasses implement
 * setSubtitle to accept the string; the field stays null until then.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SubtitleBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView text;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Kept protected so only subclasses write it.
   */
  @Bindable
  protected String subtitle;

  protected SubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, AppCompatImageView icon, TextView label, TextView text,
      Guideline endGuideline, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.icon = icon;
    this.label = label;
    this.text = text;
    this.endGuideline = endGuideline;
    this.rootLayout = rootLayout;
  }

  /**
   * May receive null, as the parameter annotation allows it.
   */
  public abstract void setSubtitle(@Nullable String subtitle);
}
