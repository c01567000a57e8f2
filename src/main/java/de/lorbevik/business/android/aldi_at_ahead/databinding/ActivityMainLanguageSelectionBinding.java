/*
 * Holds a typed reference to the single FrameLayout, container, in a data-bound layout. The
 * constructor passes the root view and the count of tracked fields to ViewDataBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainLanguageSelectionBinding extends ViewDataBinding {


    protected ActivityMainLanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount

, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
     @NonNull



     public final FrameLayout container;
}
