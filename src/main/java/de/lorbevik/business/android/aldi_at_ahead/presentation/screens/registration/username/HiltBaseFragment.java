/*
 * Base fragment whose members come from a Hilt component held by a FragmentComponentManager that
 * is created on first use. On attach it builds a context wrapper once from the host context, then
 * injects the concrete RegistrationUsernameFragment through the component cast to
 * RegistrationUsernameInjector. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * ViewModel creation goes through Hilt's fragment factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Built on the first initContext call and never cleared, so every later attach reuses it.
     */
    private ContextWrapper componentContext;
    /**
     * Set together with the wrapper; while false, getContext returns null whenever the fragment
     * has no host context.
     */
    private boolean contextDisabled;
    private boolean injected = false;

    HiltBaseFragment() {
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
     * This method will be invoked on {@link HiltBaseFragment#onAttach(Context)}.
     */
    protected void inject() {
        // Both onAttach overloads call this; the flag makes each call after the first a no-op, so
        // members are set only once.
        if (!injected) {
            injected = true;
            RegistrationUsernameInjector injector = (RegistrationUsernameInjector) generatedComponent();
            // Throws ClassCastException unless this is a RegistrationUsernameFragment.
            RegistrationUsernameFragment fragment = (RegistrationUsernameFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public Context getContext() {
        // With the fix flag in effect, a detached fragment reports no context rather than the
        // wrapper kept from an earlier attach.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment rather than the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // initContext would reuse a wrapper already made for another activity, so attaching to a
        // different activity is rejected.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
