/*
 * Base fragment that wires Hilt into DeliveryReturnsFragment. It builds a component manager
 * lazily, wraps the fragment context so lookups reach the fragment's component, and injects the
 * fragment's fields once on attach. Both onAttach overloads call initContextWrapper and then
 * injectOnce, so whichever runs first does the injection. getContext and onGetLayoutInflater hand
 * out Hilt-wrapped contexts.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;
    private boolean hiltContextFlag;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built only once per instance, from the base context; hiltContextFlag
            // is read at the same moment and stays false until this runs.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Double checked locking, this method may be called simultaneously on different threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Guards injection, because both onAttach overloads can run for a single attach and the fields
     * must be injected only once.
     */
    private boolean injected = false;

    /**
     * The unchecked cast assumes the concrete fragment is a DeliveryReturnsFragment and the
     * component implements DeliveryReturnsFragmentComponent; injected is set before the call, so
     * an inject that throws is not tried again.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((DeliveryReturnsFragmentComponent) generatedComponent()).inject(
                UnsafeCasts.<DeliveryReturnsFragment>unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default factory, so ViewModels requested through it
        // can be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null, and this returns null unless hiltContextFlag
        // was recorded as true.
        if (super.getContext() == null && !hiltContextFlag) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails this check, because the wrapper built on
        // the first attach still points at the old activity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that resolves to the fragment's component
        // rather than only to the activity's.
        return superLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
