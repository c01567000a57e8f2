/*
 * Holds the Hilt setup that a write-rating fragment subclass inherits: a lazily created
 * FragmentComponentManager, a context wrapper, and a member injection that runs once on attach.
 * inject() reaches generatedComponent(), which builds the manager on first use, so attach is the
 * point where the component comes into being. The wrapper in componentContext is made by the first
 * caller among getContext and the attach overloads, and everyone shares it afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

// Wraps the fragment context for Hilt and injects WriteRatingFragment once on attach.
public abstract class WriteRatingFragmentBase<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set once in initComponentContext and kept, so every later getContext call and attach sees
     * the same wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * False until initComponentContext runs, so getContext gives null before the first attach
     * whenever no base context exists.
     */
    private boolean useHiltContext;
    /**
     * Volatile so the unlocked check in componentManager never sees a partly constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the component is asked to inject, so a second attach callback finds it true and
     * skips injection.
     */
    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The first null test avoids locking on later calls. The second, under the lock, keeps two
        // racing threads from each creating a manager.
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
            WriteRatingActivityInjector injector = (WriteRatingActivityInjector) generatedComponent();
            injector.inject((WriteRatingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null is returned only with no base context and a false flag. With the flag true, the
        // wrapper from the first attach is still returned after the base context is gone.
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
        // Clones the inflater around a context wrapped with this fragment, so views it inflates
        // see the fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when componentContext is null. Afterwards true only when
        // FragmentComponentManager.findActivity(componentContext) is the same activity.
        Preconditions.checkState(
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
        // Wraps the default factory in Hilt's fragment factory so ViewModels requested from this
        // fragment can be built by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
