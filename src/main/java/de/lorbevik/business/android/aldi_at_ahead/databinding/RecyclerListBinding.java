/*
 * Abstract binding that exposes a text view named emptyText, a RecyclerView and a ConstraintLayout
 * named rootLayout, with no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;
    // endregion

    // region constructor
    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView emptyText, RecyclerView recyclerView,
                                  ConstraintLayout rootLayout) {
        // rootLayout is stored separately from the root passed to ViewDataBinding; nothing here
        // checks that they are the same view, and all three fields are final.
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
    // endregion

}
