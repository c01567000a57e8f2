/*
 * Holds references to the views of a loading screen: a FrameLayout container, a primary action
 * button, two plain views named overlay and backdrop, a loader and a toolbar. It binds no
 * variables itself and only assigns the references that a subclass constructor passes in.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class LoadingScreenBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final PrimaryButton actionButton;
    @NonNull
    public final View overlay;
    @NonNull
    public final View backdrop;
    @NonNull
    public final AldiLoader loader;
    @NonNull
    public final AldiToolbar toolbar;

    /**
     * The views are stored as given; localFieldCount goes to ViewDataBinding, which sizes its
     * observable-field slots by it.
     */
    protected LoadingScreenBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, PrimaryButton actionButton, View overlay, View backdrop, AldiLoader loader, AldiToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.overlay = overlay;
        this.backdrop = backdrop;
        this.loader = loader;
        this.toolbar = toolbar;
    }
}
