/*
 * Abstract binding base holding one bindable text string and no view references; subclasses decide
 * how the text is set and shown.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BindableTextBinding extends ViewDataBinding {

    @Bindable
    protected String text;

    protected BindableTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
