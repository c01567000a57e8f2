/*
 * Abstract binding that exposes a single RecyclerView named list and declares no bindable
 * variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final RecyclerView list;
    // endregion

    // region constructor
    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                              RecyclerView list) {
        // list is final and set once, so it refers to the RecyclerView of this root for the
        // binding's whole life.
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }
    // endregion

}
