/*
 * Holds the single RecyclerView of a list layout. The constructor stores it after ViewDataBinding
 * takes the root, with no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemsListBinding extends ViewDataBinding {


     @NonNull


    public final RecyclerView recyclerView;

    protected ItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount

, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
