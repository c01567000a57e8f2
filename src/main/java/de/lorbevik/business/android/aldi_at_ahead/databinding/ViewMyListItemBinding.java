/*
 * Wraps a layout with no exposed views or variables, only the root passed to ViewDataBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewMyListItemBinding extends ViewDataBinding {


    protected ViewMyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount

) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
