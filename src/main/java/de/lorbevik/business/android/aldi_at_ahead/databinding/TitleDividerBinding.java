/*
 * Holds a title TextView and a divider View. The constructor stores both in argument order after
 * ViewDataBinding takes the root.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDividerBinding extends ViewDataBinding {


     @NonNull


    public final TextView titleText;

     @NonNull


    public final View divider;

    protected TitleDividerBinding(Object _bindingComponent, View _root, int _localFieldCount

, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
    }
}
