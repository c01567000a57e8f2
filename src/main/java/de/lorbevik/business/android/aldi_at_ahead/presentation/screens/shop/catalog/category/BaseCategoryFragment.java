package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category;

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
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

/**
 * Base for CategoryFragment that owns the Hilt component and injects the fragment on first attach.
 * inject casts to CategoryFragment, so no other subclass fits.
 */
abstract class BaseCategoryFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    // Context wrapper giving this fragment access to its Hilt component.
    private ContextWrapper contextWrapper;

    // When set, getContext() returns the wrapper even if the base context is gone.
    private boolean disableGetContextFix;

    // Lazily created component manager.
    private volatile FragmentComponentManager componentManager;

    // Lock guarding the lazy creation of the component manager.
    private final Object componentLock = new Object();

    // Ensures the fragment is injected only once.
    private boolean injected = false;

    /**
     * Built once. Later calls keep the first wrapper and flag.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field. The unlocked read is the fast path, and the
        // second check under the lock ensures only one manager is created under races.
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
     * Creates an instance of the component manager used by {@link #componentManager()}
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Injects the fragment through its generated component, once.
     */
    protected void inject() {
        // Both onAttach overloads call this, and the flag limits injection to the first call.
        if (!injected) {
            injected = true;
            ((ShopCategoryFragmentInjector) generatedComponent()).injectFragment((CategoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the context wrapper, or null once the base context is gone unless
     * the fix is disabled.
     */
    @Override
    public Context getContext() {
        Context superContext = super.getContext();
        if (superContext == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Whichever onAttach overload runs first prepares the wrapper and injects. The other finds
        // both already done.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the inflater in the context of this fragment so inflated views reach the Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fail if the fragment is attached again to a different activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
