/*
 * Lets NewsPermissionFragment take part in Hilt injection. It lazily creates a
 * FragmentComponentManager, and it wraps the host context so that getContext and the layout
 * inflater resolve through the fragment component. It also routes the default ViewModel factory
 * through DefaultViewModelFactories. Both onAttach overloads run super.onAttach, then
 * ensureComponentContext, then injectOnce, so the wrapper exists before members are injected.
 * injectOnce requires the instance to be a NewsPermissionFragment and the object from
 * generatedComponent() to implement NewsPermissionFragmentInjector.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

abstract class HiltInjectedFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * Host context wrapped by FragmentComponentManager; null until the first
     * ensureComponentContext call and never cleared afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * True when FragmentGetContextFix is disabled; getContext then keeps returning the wrapper
     * after super.getContext() becomes null. It is assigned only together with componentContext.
     */
    private boolean hiltContextFlag;

    // Created lazily with double-checked locking on componentLock.
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before inject runs, so an inject call that throws is not attempted again on a later
     * attach.
     */
    private boolean injected = false;

    /**
     * @see #componentManager()
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The first call needs a non-null super.getContext(), which holds once super.onAttach has run;
     * later calls return at once.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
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

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            NewsPermissionFragmentInjector injector = (NewsPermissionFragmentInjector) generatedComponent();
            // Members are injected only on the first attach
            injector.inject((NewsPermissionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // After detach super.getContext() is null and null is returned unless the fix is disabled.
        // Because the flag is set only with componentContext, reaching ensureComponentContext with
        // a null host context means the wrapper already exists.
        if (super.getContext() == null && !hiltContextFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        // super.onAttach must come first so that super.getContext() is available to build the
        // wrapper.
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the component-backed context instead of the plain
        // host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    @CallSuper
    @MainThread
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // On the first attach the wrapper is null and the check passes; on a later attach the
        // wrapper must resolve to this same activity, otherwise checkState throws.
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
}
