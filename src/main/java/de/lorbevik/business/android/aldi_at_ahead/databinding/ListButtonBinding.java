/*
 * Gives typed, non-null access to a layout made of a RecyclerView and a PrimaryButton. A subclass
 * supplies both views to the protected constructor, which stores them in public final fields after
 * the base ViewDataBinding setup.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListButtonBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;

    protected ListButtonBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
    }
}
