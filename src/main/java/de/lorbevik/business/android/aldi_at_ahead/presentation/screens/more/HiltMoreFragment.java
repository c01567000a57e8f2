/*
 * An abstract base that connects Dagger Hilt injection to the fragment lifecycle for MoreFragment.
 * On attach it builds a component context wrapper once, then injects MoreFragment's members once.
 * The injection goes through the component of a FragmentComponentManager that is created lazily.
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt wrappers,
 * so views and view models can reach the fragment's component. Only the manager's creation is
 * guarded by a lock.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

public abstract class HiltMoreFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Makes sure members are injected only once, even though both onAttach overloads call
     * inject().
     */
    private boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the second check inside the lock stops two threads from each creating one.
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
     * Called at most once per instance, from inside the lock. Subclasses may override it to supply
     * a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private volatile FragmentComponentManager componentManager;

    /**
     * Built on the first attach and kept afterwards. onAttach(Activity) checks that it still
     * belongs to the same activity.
     */
    private ContextWrapper componentContext;


    private final Object componentLock = new Object();

    /**
     * Set together with componentContext. While it is false, getContext returns null whenever the
     * fragment has no host context.
     */
    private boolean hiltFlagEnabled;

    protected void inject() {
        if (!injected) {
            // Set before the call, so a reentrant inject() does nothing. The object from generatedComponent() must
            // implement MoreFragmentInjector, or the cast throws ClassCastException.
            injected = true;
            ((MoreFragmentInjector) generatedComponent()).inject((MoreFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Runs after initComponentContext, so the wrapper exists first. On a later attach,
        // inject() does nothing.
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and the flag is false. Otherwise it returns the wrapper,
        // building it if needed.
        if (super.getContext() == null && !hiltFlagEnabled) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built for.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // Built from the host context at that moment. Later attaches reuse it instead of
            // rebuilding.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltFlagEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component to be used to inject the Hilt Fragment.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper, so views inflated for this fragment
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so Hilt can supply view models and falls back to the
        // default factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
