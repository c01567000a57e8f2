/*
 * Pairs one AppCompatTextView label with a bindable, nullable String held in a protected field.
 * Code outside subclasses sets that String only through setText, while the label itself is exposed
 * as a final field.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelTextBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatTextView label;
   @Bindable
   protected String text;

   protected LabelTextBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                              int _localFieldCount, @NonNull AppCompatTextView label) {
      super(_bindingComponent, _root, _localFieldCount);
      this.label = label;
   }

   public abstract void setText(@Nullable String text);
}
