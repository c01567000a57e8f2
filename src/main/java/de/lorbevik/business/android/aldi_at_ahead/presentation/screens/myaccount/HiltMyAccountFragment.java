/*
 * Base class that connects a data-binding fragment to Hilt's fragment component and fills
 * MyAccountFragment's injected members. The host context is wrapped once on attach. inject then
 * takes the component from a FragmentComponentManager built on first use, casts it to
 * MyAccountFragmentInjector and hands itself over as a MyAccountFragment. The component-aware
 * wrapper is what getContext returns and what the layout inflater is cloned with, and default
 * ViewModel creation is routed through Hilt. A subclass that is not a MyAccountFragment fails the
 * checked cast with ClassCastException when it attaches.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

public abstract class HiltMyAccountFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Built a single time by initContext and kept; onAttach(Activity) compares its activity with
     * the one now attaching.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix together with the wrapper; when true, getContext still
     * returns the wrapper while no host context exists.
     */
    private boolean contextDisabled;
    /**
     * Volatile so that a thread reading it outside the lock in getComponentManager sees a
     * completely constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            // Goes through super.getContext() because the overridden getContext calls back into
            // initContext and would loop while the wrapper is still null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Second null check under the lock keeps createComponentManager to a single run when
            // several threads race past the first check.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper gives every view inflated here a context tied to this fragment.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    /**
     * Inject this fragment. This method can be called multiple times, but will only inject the
     * fragment once.
     */
    protected void inject() {
        // Marked before the component call, so an exception during injection is not repeated on
        // later attaches; either onAttach overload may reach this first.
        if (!injected) {
            injected = true;
            ((MyAccountFragmentInjector) generatedComponent()).injectFragment((MyAccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached there is no context, unless Hilt's getContext fix is disabled.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }

        // Covers callers that ask for a context before onAttach has built the wrapper; later calls
        // reuse it.
        initContext();

        return componentContext;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        // Calling super first makes the host context available before initContext wraps it.
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws when an existing wrapper belongs to another activity, which means this instance
        // was kept and attached again to a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels are created through Hilt's fragment factory, which wraps the factory returned
        // by super.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
