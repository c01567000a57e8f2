/*
 * Gives access to a list layout with primary and secondary buttons, a RecyclerView, an AldiToolbar
 * and a nested ViewModelBinding held in toolbarLayout. It also carries two bindable strings. The
 * views are fixed once in the constructor, while title and subtitle can change later through
 * abstract setters that a subclass implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding extends ViewDataBinding {

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding toolbarLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    protected ToolbarListBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount
            , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton
            , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton
            , de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding toolbarLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar
    ) {
        // The base setup runs before any view field is assigned, and each field is then set
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String title);

}
