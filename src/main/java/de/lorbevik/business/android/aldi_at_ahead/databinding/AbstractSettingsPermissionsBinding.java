/*
 * Exposes five nested row bindings of one type, ViewRowTitleNextBinding, for a settings
 * permissions layout. Each is kept in a final field that the constructor sets once, and the class
 * declares no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRowTitleNextBinding row5;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRowTitleNextBinding row4;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRowTitleNextBinding row3;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRowTitleNextBinding row2;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRowTitleNextBinding row1;

  /**
   * Parameters run from row5 down to row1, the reverse of their numbering. All five share one
   * type, so a caller passing them as row1 to row5 still compiles but stores row1's binding in
   * row5.
   */
  protected AbstractSettingsPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRowTitleNextBinding row5,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRowTitleNextBinding row4,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRowTitleNextBinding row3,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRowTitleNextBinding row2,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRowTitleNextBinding row1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.row5 = row5;
    this.row4 = row4;
    this.row3 = row3;
    this.row2 = row2;
    this.row1 = row1;
  }
}
