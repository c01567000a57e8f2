/*
 * Abstract binding base that holds one bindable String, mText, for subclasses; it adds no views of
 * its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BindableTextBinding2 extends ViewDataBinding {
  @Bindable
  protected String mText;

  protected BindableTextBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
