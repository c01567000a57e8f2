package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

/** Base of the product details fragment that sets up its Hilt component and injects its members. */
abstract class ProductDetailsHiltFragment<T extends ViewDataBinding> extends BaseFragment<T> implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
    /** The component manager, created lazily. */
    private volatile FragmentComponentManager componentManager;

    /** Lock used by {@link ProductDetailsHiltFragment#componentManager()} to ensure that only
     * one thread constructs {@link #componentManager}. */
    private final Object componentManagerLock = new Object();

    /** Whether we've injected member variables already. */
    private boolean injected = false;

    /** The wrapped context returned by {@link #getContext()}, created once by {@link #ensureContext()}. */
    private ContextWrapper componentContext;

    /** When set, {@link #getContext()} keeps returning the wrapped context after the fragment is detached. */
    private boolean contextFlagEnabled;

    /** Creates the wrapped context on first use. */
    private void ensureContext() {
        // Built only once, from the host context at first use. Later calls keep the same wrapper,
        // so getContext returns one stable instance. The flag is read at the same moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlagEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the component manager associated with this fragment. */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets other threads see the fully built
        // manager without taking the lock on every call.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Injects the member variables. */
    protected void injectIfNeeded() {
        // The flag is set before injecting. Both onAttach overloads call this, so members are
        // injected only once per instance.
        if (!injected) {
            injected = true;
            ((ProductDetailsInjector) generatedComponent()).injectFragment((ProductDetailsPageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so this returns null like a plain
        // fragment. After a detach it returns null only when the flag was off; otherwise it keeps
        // handing out the wrapper.
        if (super.getContext() == null && !contextFlagEnabled){
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated through a clone of the default inflater, so the default one is left
        // unchanged.
        return defaultLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before ensureContext. On the first attach none exists and the check
        // passes; on a later attach it is compared against the new activity.
        ContextWrapper hiltInternalFactoryContext = componentContext;
        Preconditions.checkState(
                hiltInternalFactoryContext == null
                        || FragmentComponentManager.findActivity(hiltInternalFactoryContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    /** Creates a new component manager for this fragment. */
    protected FragmentComponentManager createComponentManager() {
        // May be overridden. It runs at most once per instance, inside the lock.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on the first call.
        return componentManager().generatedComponent();
    }

    /**
     * Returns the Hilt view model factory built on the default one.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through, not replaced.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
