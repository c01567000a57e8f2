/*
 * Abstract binding base exposing a settings row of six views as public final fields: three
 * separator Views, a label TextView, a description TextView and a SwitchCompat toggle.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View separatorTop;

  @NonNull
  public final TextView label;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView description;

  @NonNull
  public final View separatorMiddle;

  @NonNull
  public final View separatorBottom;

  /**
   * Three arguments share the View type and two share TextView. Only their order therefore decides
   * which view becomes separatorTop, separatorMiddle or separatorBottom, and which becomes label
   * or description.
   */
  protected SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separatorTop, TextView label, SwitchCompat toggle, TextView description,
      View separatorMiddle, View separatorBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorTop = separatorTop;
    this.label = label;
    this.toggle = toggle;
    this.description = description;
    this.separatorMiddle = separatorMiddle;
    this.separatorBottom = separatorBottom;
  }
}
