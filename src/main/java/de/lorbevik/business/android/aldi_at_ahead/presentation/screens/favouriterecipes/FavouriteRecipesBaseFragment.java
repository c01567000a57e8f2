/*
 * Hooks the favourite recipes fragment into Hilt: attaching builds a wrapped context and then
 * injects the fragment, and that wrapped context is what getContext and the layout inflater hand
 * out. The component manager is created lazily, and only once. generatedComponent reads from it,
 * and inject() casts that component to FavouriteRecipesInjector, so injection depends on it. A
 * flag makes injection run at most once per instance, even though both attach paths request it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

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

/**
 * Hilt base class of the favourite recipes fragment: provides the component context and injects
 * the fragment when it is attached.
 */
public abstract class FavouriteRecipesBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Lock used only for the first creation of componentManager in getComponentManager.
     */
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;
    private boolean componentsEnabled;
    /**
     * Volatile, so the unlocked null check in getComponentManager sees a manager that another
     * thread has fully built.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call inject(), so this flag limits injection to one run per
     * instance.
     */
    private boolean injected = false;

    // Wraps the base context with the Hilt fragment context only once
    private void initContext() {
        // The wrapper and the flag are set together on the first call only. Later attaches reuse
        // the same wrapper, which is why onAttach(Activity) checks that it still resolves to the
        // same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentsEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one manager.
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
            ((FavouriteRecipesInjector) generatedComponent()).injectFragment((FavouriteRecipesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // The flag is false until initContext runs. So a fragment with no host context gets null
        // here rather than a wrapper built around a null base.
        if (super.getContext() == null && !componentsEnabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see this fragment's Hilt-wrapped context instead of
        // the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must resolve to the activity now being attached;
        // otherwise the check fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the superclass factory, which it receives as its
        // fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Override this method for custom Fragment component creation logic.
     */
    protected FragmentComponentManager createComponentManager() {
        // getComponentManager calls this at most once per instance, so an override also runs at
        // most once.
        return new FragmentComponentManager(this);
    }

}
