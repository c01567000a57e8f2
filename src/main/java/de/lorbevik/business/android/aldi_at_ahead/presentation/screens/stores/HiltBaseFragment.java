/*
 * Provides Hilt field injection and a component-aware context for a data-binding fragment.
 * getComponentManager lazily builds one FragmentComponentManager, generatedComponent delegates to
 * it, and inject casts that component and injects the fragment a single time. Both onAttach
 * overloads first cache the wrapped context and then call inject, so injected fields are set once
 * attach returns. getContext, the layout inflater and the default ViewModel factory all hand out
 * Hilt-aware wrappers around what the superclass supplies.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores;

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
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

/**
 * Base for the store locator fragment. The cast in inject() means the runtime instance must be a
 * StoreLocatorFragment, and the result of generatedComponent() must be a StoresFragmentInjector.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread passing the unlocked null check in getComponentManager sees a fully
     * built manager published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    // The cached converted context
    private ContextWrapper contextWrapper;
    /**
     * Read from the Hilt flag on first context setup; when true, getContext keeps returning the
     * cached wrapper even after super.getContext() has become null.
     */
    private boolean hasCustomContext;
    /**
     * Both onAttach overloads call inject, so this flag keeps the injection to one per instance.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only once; later calls keep the first one, which is what the activity
     * check in onAttach(Activity) compares against.
     */
    private void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasCustomContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            StoresFragmentInjector component = ((StoresFragmentInjector) generatedComponent());
            StoreLocatorFragment fragment = (StoreLocatorFragment) UnsafeCasts.unsafeCast(this);
            component.injectFragment(fragment);
        }
    }


    @Override
    public Context getContext() {
        // While detached this returns null unless hasCustomContext was set, in which case the
        // wrapper cached at attach time is returned.
        if (super.getContext() == null && !hasCustomContext) {
            return null;
        }
        initContextIfNeeded();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater means views inflated for this fragment see a context wrapped with
        // the fragment's component, not the activity's plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper cached from an earlier attach belongs to a different activity, i.e.
        // the same fragment instance is attached to a new activity.
        Preconditions.checkState(
                        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        initContextIfNeeded();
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
        // Wraps the superclass factory so ViewModels requested through this fragment can be built
        // by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
