/*
 * Holds one TextView, textView, stored by the constructor after ViewDataBinding takes the root.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {


     @NonNull


    public final TextView textView;

    protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount

, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
