/*
 * Exposes the views of a screen layout as public final fields: the root, fragment and coordinator
 * containers, the navigation bar, an overlay, a loader, a floating action button and a scrim.
 * Callers reach them without id lookups. A subclass resolves the views and hands them to the
 * protected constructor in one fixed order, and each field is assigned exactly once after the base
 * ViewDataBinding setup.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewMainBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar navigationBar;

    /**
     * Unlike the other fields this is a binding object of its own, not a plain View, so the
     * toolbar's views are reached through it.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding includedToolbar;

    @NonNull
    public final android.view.View overlay;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    @NonNull
    public final android.view.View scrim;

    /**
     * Arguments are assigned strictly by position. Several share the View type, so passing them in
     * another order would still compile but would bind fields to the wrong views.
     */
    protected ActivityNewMainBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View divider
        , android.widget.FrameLayout fragmentContainer
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar navigationBar
        , de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding includedToolbar
        , android.view.View overlay
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , android.view.View scrim
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.navigationBar = navigationBar;
        this.includedToolbar = includedToolbar;
        this.overlay = overlay;
        this.loader = loader;
        this.fab = fab;
        this.scrim = scrim;
    }

}
