/*
 * Gives a data-bound web view fragment Hilt injection by wrapping its context and building its
 * component lazily. On attach, either onAttach overload creates the context wrapper and then
 * injects once through the generated component. That component is cast to WebViewFragmentInjector
 * and receives this fragment as a BaseWebViewFragment. The wrapped context also reaches layout
 * inflation and the default ViewModel factory, so views and ViewModels created for the fragment
 * see the same component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews;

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

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseBindingFragment;

/**
 * A fragment with typed view binding.
 * @param <T> Data binding interface for this view.
 */
public abstract class HiltBaseWebViewFragment<T extends ViewDataBinding> extends BaseBindingFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Set from the FragmentGetContextFix flag when the wrapper is built; when true, getContext
     * keeps returning the wrapper even after the host context is gone.
     */
    private boolean contextAvailable;

    // Lazily initialized in getComponentManager with double checked locking.
    private volatile FragmentComponentManager componentManager;

    // Lock used in getComponentManager to implement double checked locking.
    private final Object componentLock = new Object();

    /**
     * Guards injectOnce, because the Context overload of onAttach can reach the Activity overload
     * through super, and both call injectOnce.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach, or after detach while the flag is false, there is no host context and
        // null is returned instead of a wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        // Built only once, from the first host context; onAttach(Activity) checks that later
        // attaches use the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it on first access.
     */
    public final FragmentComponentManager componentManager() {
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
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // ensureContextWrapper never rebuilds an existing wrapper, so a re-attach to a different
        // activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a nested attach during injection does not
            // inject again; the cast needs this instance to be a BaseWebViewFragment at runtime.
            injected = true;
            ((WebViewFragmentInjector) (generatedComponent())).inject((BaseWebViewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context wrapper that carries this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt ViewModels and hands all others to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
