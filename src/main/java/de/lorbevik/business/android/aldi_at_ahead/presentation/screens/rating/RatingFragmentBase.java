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

import dagger.hilt.android.internal.managers.f;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

// Wraps the fragment context for Hilt and injects ReviewListFragment once on attach.
public abstract class RatingFragmentBase<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.c {
    private ContextWrapper componentContext;
    private boolean useHiltContext;
    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager.
     */
    private volatile f componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Built once. Later calls keep the first wrapper even if the fragment attaches again.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = f.b(super.getContext(), this);
            useHiltContext = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }

    public final f getComponentManager() {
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
            RatingFragmentInjector injector = (RatingFragmentInjector) R8();
            injector.inject((ReviewListFragment) dagger.hilt.internal.e.a(this));
        }
    }

    /**
     * useHiltContext is false until the first attach, so this returns null before then. After
     * detach it returns the kept wrapper only if useHiltContext was set.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !useHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * super.onAttach must run first, because initComponentContext reads super.getContext(), which
     * is null until attach.
     */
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
        return inflater.cloneInContext(f.c(inflater, this));
    }

    /**
     * Both onAttach overloads may run for one attach. The injected flag makes the second inject()
     * do nothing.
     */
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on first attach, while componentContext is still null. Later it holds only if
        // f.d(componentContext) is this same activity.
        dagger.hilt.internal.d.c(
                componentContext == null || f.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    protected f createComponentManager() {
        return new f(this);
    }

    @Override
    public final Object R8() {
        return getComponentManager().R8();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(
                this, super.getDefaultViewModelProviderFactory());
    }
}
