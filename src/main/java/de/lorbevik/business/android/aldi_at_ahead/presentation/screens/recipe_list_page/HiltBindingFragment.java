/*
 * Lets a data-binding base fragment take part in Hilt injection. A FragmentComponentManager is
 * created lazily and yields the fragment component. On attach, the fragment's context is wrapped
 * once and the fragment is injected once through RecipeListFragmentInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and views made from them resolve
 * against this fragment's component, and the default ViewModel factory is routed through Hilt's
 * fragment factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

abstract class HiltBindingFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Set from the Hilt flag when the context is first wrapped, and read by getContext.
     */
    private boolean fragmentGetContextFix;
    /**
     * Volatile, so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject so that the two onAttach overloads, which may both run for one attach, inject
     * only once per instance.
     */
    private boolean injected = false;

    // Wraps the fragment's context once so that the fragment component can be resolved from it.
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both fields are written together, so a non-null componentContext means the flag has
            // already been read.
            fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager. This creates a new instance if one is not found.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The null check is repeated under the lock, so two threads that both pass the first
            // check still create only one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply a different manager; it is called at most once per
     * instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The cast assumes this fragment is a RecipeListPage, whose injected members the
            // injector then fills.
            injected = true;
            ((RecipeListFragmentInjector) generatedComponent())
                    .inject((RecipeListPage) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached there is no context to wrap, unless the flag is set.
        if (super.getContext() == null && !fragmentGetContextFix) {
            return null;
        }
        initializeComponentContext();
        // After the first wrap, the same wrapper is returned on every later call.
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection runs during attach, which the fragment lifecycle places before onCreate, so
        // injected members are ready for the later lifecycle calls.
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The fragment must not be attached again to a different activity.
        ContextWrapper wrapper = componentContext;
        // A wrapper from an earlier attach must resolve to this same activity; otherwise the check
        // fails with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is returned with the superclass factory passed along as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater for this fragment is cloned onto a component-aware wrapper, so views it
        // inflates can be injected from this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }
}
