/*
 * Holds the single RecyclerView of a categories layout. The constructor stores it after
 * ViewDataBinding takes the root; no bindable variables are declared.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCategoriesSpecialBuysBinding extends ViewDataBinding {


     @NonNull


    public final RecyclerView recyclerView;

    protected FragmentCategoriesSpecialBuysBinding(Object _bindingComponent, View _root, int _localFieldCount

, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
