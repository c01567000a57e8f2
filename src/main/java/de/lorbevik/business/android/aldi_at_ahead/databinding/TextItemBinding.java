/*
 * Exposes one TextView, onlineOnlyText, as a final field assigned from this constructor by a
 * subclass; no bindable variables are declared.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView onlineOnlyText;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView onlineOnlyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineOnlyText = onlineOnlyText;
  }
}
