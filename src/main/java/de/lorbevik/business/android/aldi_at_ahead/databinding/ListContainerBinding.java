/*
 * Abstract binding holding references to a list section: two constraint layouts, a RecyclerView
 * and a divider view, with no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;
    // endregion

    // region constructor
    protected ListContainerBinding(Object bindingComponent, View rootView, int localFieldCount,
                                   ConstraintLayout root, RecyclerView list,
                                   ConstraintLayout container, View divider) {
        // rootView, the binding's attached view, goes to ViewDataBinding while root is stored as a
        // separate field; nothing here checks that they are the same view.
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.list = list;
        this.container = container;
        this.divider = divider;
    }
    // endregion
}
