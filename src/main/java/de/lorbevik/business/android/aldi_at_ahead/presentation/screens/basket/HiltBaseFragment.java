/*
 * Gives a data-binding fragment its dependency-injection setup. This includes a lazily built,
 * per-fragment component manager and a context wrapper returned by getContext and used by layout
 * inflaters. It also performs a one-time injection of the BasketFragment members. Both onAttach
 * overloads build the wrapper first and then inject. The view-model factory is routed through the
 * fragment-scoped defaults, so view models can receive injected values. inject casts this to
 * BasketFragment, so any other subclass fails that cast on attach.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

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

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

public abstract class
HiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Used to create the component
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    // Context wrapper handed out by getContext()
    private ContextWrapper contextWrapper;
    /**
     * Read once when the wrapper is built. When true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    private boolean contextFlag;

    /**
     * Set before injecting, so a later onAttach skips injection even if the first attempt threw.
     */
    private boolean injected = false;


    /**
     * Creates the {@link #contextWrapper} once, from the fragment's base context.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The component manager that is unique for this Fragment
     * */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock. The second
        // check inside the lock stops two threads from each building a manager.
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
     * Injects the dependencies of the fragment once.
     * */
    protected void inject() {
        if (!injected) {
            injected = true;
             BasketFragmentComponent fragmentComponent =
                    (BasketFragmentComponent) generatedComponent();
             fragmentComponent.injectMembers((BasketFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while there is no base context, for example before attach, unless the flag
        // was set. Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context, so views inflated by this fragment get the
        // fragment's component rather than the bare activity context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The existing wrapper must belong to the same activity
        ContextWrapper wrappedContext = contextWrapper;
        // Fails fast if a fragment already holding a wrapper is attached to a different activity,
        // because that wrapper and the injected values belong to the old one.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
