/*
 * Holds the Hilt setup that a rating fragment subclass inherits: a lazily built
 * FragmentComponentManager, a wrapped context, and a member injection that runs once from the
 * attach callbacks. The manager is first created when inject() calls generatedComponent() during
 * attach, so the component exists before injection reads it. getContext, onGetLayoutInflater and
 * both onAttach overloads share componentContext, which is built once and then reused.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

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

// Wraps the fragment context for Hilt and injects ReviewListFragment once on attach.
public abstract class RatingFragmentBase<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built by initComponentContext and never reset, so a later attach reuses the wrapper from the
     * first one.
     */
    private ContextWrapper componentContext;
    /**
     * Stays false until initComponentContext runs, so before the first attach getContext returns
     * null whenever the base context is null.
     */
    private boolean useHiltContext;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so injection happens only once, even when both attach overloads run.
     */
    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists. The check inside the lock
        // stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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
            RatingFragmentInjector injector = (RatingFragmentInjector) generatedComponent();
            injector.inject((ReviewListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the flag read at init is false. When
        // the flag is true, the wrapper is returned even after the base context is gone.
        if (super.getContext() == null && !useHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a context wrapped with this fragment, so views inflated through
        // it see the fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on first attach, while componentContext is still null. Later it holds only if
        // FragmentComponentManager.findActivity(componentContext) is this same activity.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so ViewModels requested here can be
        // built by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
