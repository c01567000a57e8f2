/*
 * A Hilt base that gives StoreSettingsFragment a fragment component and injects its members once,
 * when the fragment attaches. Attaching calls ensureContext, which wraps the host context in a
 * component-aware ContextWrapper and caches it. Then inject builds the component lazily through
 * getComponentManager and hands the fragment to StoreSettingsFragmentInjector. getContext returns
 * the same cached wrapper, and layout inflation uses a wrapper built from the inflater, so context
 * lookups and views both resolve through the fragment scope. The injected flag and the cached
 * wrapper last as long as the object and are never reset here.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings;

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
 * Base for StoreSettingsFragment. The object returned by generatedComponent() must implement
 * StoreSettingsFragmentInjector, or the cast in inject() throws ClassCastException.
 */
public abstract class StoreSettingsHiltFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked read in getComponentManager sees a fully built manager from
     * any thread.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper contextWrapper;

    /**
     * Stays false until ensureContext first runs; while it is false, getContext returns null
     * whenever the base fragment has no context.
     */
    private boolean injectionEnabled;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Both onAttach overloads call this; the flag turns every call after the first into a no-op.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StoreSettingsFragmentInjector) generatedComponent()).inject((StoreSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Once a wrapper has been cached and the flag is true, this keeps returning that wrapper even
     * after the base context becomes null.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !injectionEnabled) {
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper built from the inflater itself, so views this fragment
        // inflates reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left over from an earlier attach must resolve to this same activity; otherwise
        // the state check fails.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
