/*
 * Minimal binding base that carries only one bindable string and holds no view references of its
 * own.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseStringBinding extends ViewDataBinding {
  /**
   * This class declares no setter for this string.
   */
  @Bindable
  protected String text;

  protected BaseStringBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
