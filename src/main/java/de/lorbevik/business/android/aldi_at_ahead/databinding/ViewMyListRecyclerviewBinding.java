/*
 * Abstract binding for a layout whose only exposed view is a RecyclerView, kept in a final field
 * that the constructor assigns once. It declares no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewMyListRecyclerviewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected ViewMyListRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
