/*
 * Exposes a list screen's RecyclerView and a bindable title whose setter each concrete subclass
 * must supply.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The title is stored here but is written only by a subclass's setTitle.
     */
    @Bindable
    protected String title;

    protected ListScreenBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(@Nullable String title);
}
