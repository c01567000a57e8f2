package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

/**
 * Base fragment class for the Hilt-injected recipe details fragment.
 * It wraps the fragment context with the component context and injects the
 * {@link RecipeDetailsPageFragment} through {@link RecipeDetailsFragmentInjector} once it is attached.
 *
 * @param <T> This is the View Data Binding class(auto-generated) for the view associated with the fragment.
 */
abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    // The Fragment ComponentManager that manages the component.
    private volatile FragmentComponentManager cachedComponentManager;
    // A lock used to ensure multi-thread safe creation of Fragment component.
    private final Object componentLock = new Object();

    // Cached value of dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()).
    private boolean getContextFixEnabled;
    // Whether inject has been called already.
    private boolean injected = false;
    // Context wrapper created around the host context on first attach or getContext call.
    private ContextWrapper componentContext;

    /**
     * The wrapper and the flag are set only on the first call. Later calls keep the first wrapper
     * even if the host context changes.
     */
    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a second attach, through either overload, does not
     * inject again.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((RecipeDetailsFragmentInjector) this.generatedComponent()).injectFragment(
                    (RecipeDetailsPageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Double-checked locking. The volatile field makes the unlocked first read see a fully built
     * manager, and the lock ensures createComponentManager runs at most once.
     */
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public Context getContext() {
        // Before ensureContextWrapper has run the flag is false, so a detached fragment returns
        // null rather than a wrapper.
        if (super.getContext() == null && !this.getContextFixEnabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning makes inflated views use the context from f.c instead of the host inflater's
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on the first attach (no wrapper yet), or when f.d of the existing wrapper is this
        // same activity. Any other case fails with the given message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
