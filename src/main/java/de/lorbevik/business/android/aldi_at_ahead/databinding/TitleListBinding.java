/*
 * Holds a title TextView and a RecyclerView as public final fields, set once by the protected
 * constructor from views a subclass has resolved, so a titled list can be filled without id
 * lookups.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleListBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

}
