/*
 * Binds one nullable String to a layout that exposes no views here. The value sits in a protected
 * field and can be written from outside only through the setText that a subclass implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BindableTextBinding3 extends ViewDataBinding {
   @Bindable
   protected String text;

   protected BindableTextBinding3(@NonNull Object _bindingComponent, @NonNull View _root,
                                  int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }

   public abstract void setText(@Nullable String text);
}
